package captureui

/**
 * The name ActionHandler's group-row branch uses for [app.capture.controls2.ConnectIconItem], the
 * inline connect entry after the group rows.
 */
typealias ClearSelectionRow = app.capture.controls2.ConnectIconItem
