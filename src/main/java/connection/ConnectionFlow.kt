package connection

/**
 * The name ActionHandler's device-state branch uses for [app.device.Capabilities], the base of a
 * device's capability sets.
 */
typealias ConnectionFlow = app.device.Capabilities
