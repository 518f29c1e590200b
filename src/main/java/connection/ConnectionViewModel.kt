package connection

/**
 * The name ActionHandler's device-state branch uses for [app.device.BluetoothDevice2], the device
 * whose state it maps.
 */
typealias ConnectionViewModel = app.device.BluetoothDevice2
