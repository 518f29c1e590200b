package model

/** The name ActionHandler's group-row branch uses for [app.coroutine2.SingleFlashItem]. */
typealias SingleEntry = app.coroutine2.SingleFlashItem
