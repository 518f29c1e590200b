package link

/**
 * The name ActionHandler's device-state branch uses for [app.bluetooth.PendingState], the state
 * whose capability set holds the machine passively (kind 1).
 */
typealias LinkScanning = app.bluetooth.PendingState
