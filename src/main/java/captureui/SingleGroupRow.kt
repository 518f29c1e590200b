package captureui

/**
 * The name ActionHandler's group-row branch uses for [app.capture.controls2.SingleFlashState], the
 * row of a single flash.
 */
typealias SingleGroupRow = app.capture.controls2.SingleFlashState
