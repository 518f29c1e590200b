package connection

/**
 * The name ActionHandler's device-state branch uses for [app.device.DeviceCapabilities], the set of
 * a connected device.
 */
typealias DeviceConnection = app.device.DeviceCapabilities
