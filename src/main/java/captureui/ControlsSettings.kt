package captureui

/**
 * The name ActionHandler's control-sections branch uses for
 * [app.capture.controls2.CaptureConfiguration], the flash group, flash mode and white-balance
 * flags.
 */
typealias ControlsSettings = app.capture.controls2.CaptureConfiguration
