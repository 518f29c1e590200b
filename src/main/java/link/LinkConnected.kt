package link

/**
 * The name ActionHandler's device-state branch uses for [app.bluetooth.ConnectedState2], the
 * connected GATT state whose link the device's capabilities are built on.
 */
typealias LinkConnected = app.bluetooth.ConnectedState2
