package link

/**
 * The name ActionHandler's device-state branch uses for [app.bluetooth.ReadyState], the state
 * whose capability set offers the model and name only.
 */
typealias LinkDisconnected = app.bluetooth.ReadyState
