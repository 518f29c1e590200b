package model

/** The name ActionHandler's group-row branch uses for [app.coroutine2.FlashItem]. */
typealias GroupEntry = app.coroutine2.FlashItem
