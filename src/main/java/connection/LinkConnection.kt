package connection

/**
 * The name ActionHandler's device-state branch uses for [app.device.ModelCapabilities], the set of
 * a device that is not connected.
 */
typealias LinkConnection = app.device.ModelCapabilities
