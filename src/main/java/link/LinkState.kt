package link

/**
 * The name ActionHandler's device-state branch uses for [app.bluetooth.GattState], the connection
 * state of a device's GATT machine (the first of the combined connection, model and busy values).
 */
typealias LinkState = app.bluetooth.GattState
