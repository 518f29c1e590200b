package captureui

/**
 * The name ActionHandler's exposure-fraction branch uses for
 * [app.capture.controls2.FocusController], whose compensation range it reads.
 */
typealias SliderViewModel = app.capture.controls2.FocusController
