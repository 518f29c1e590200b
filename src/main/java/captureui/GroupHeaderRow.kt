package captureui

/**
 * The name ActionHandler's group-row branch uses for [app.capture.controls2.GroupSection], the
 * header row of a flash group.
 */
typealias GroupHeaderRow = app.capture.controls2.GroupSection
