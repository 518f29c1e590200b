package captureui

/**
 * The name ActionHandler's group-row branch uses for [app.capture.controls2.FlashController], whose
 * flash state it turns into rows.
 */
typealias GroupsPanel = app.capture.controls2.FlashController
