package link

/**
 * The name ActionHandler's device-state branch uses for [app.bluetooth.IdleState2], the state
 * whose capability set runs the machine as a task (kind 0).
 */
typealias LinkConnecting = app.bluetooth.IdleState2
