package connection

/**
 * The name ActionHandler's device-state branch uses for [app.device.NameCapabilities], the set of a
 * busy device (its name only).
 */
typealias ReadyConnection = app.device.NameCapabilities
