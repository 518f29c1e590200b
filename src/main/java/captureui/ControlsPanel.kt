package captureui

/**
 * The name ActionHandler's control-sections branch uses for
 * [app.capture.controls2.CaptureControlsViewModel], which builds each section's entries.
 */
typealias ControlsPanel = app.capture.controls2.CaptureControlsViewModel
