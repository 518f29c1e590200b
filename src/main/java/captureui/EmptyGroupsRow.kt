package captureui

/**
 * The name ActionHandler's group-row branch uses for
 * [app.capture.controls2.FreestandingConnectDevice], the connect row shown while there are no
 * groups.
 */
typealias EmptyGroupsRow = app.capture.controls2.FreestandingConnectDevice
