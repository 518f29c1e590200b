package app.devicegroups

/**
 * The name GroupLoadLambda uses for [PowerFlowCollector]: each device capability held as a setting
 * in the scope, starting from the given value (kind 0 temperature, 1 power).
 */
typealias DeviceStateFlow = PowerFlowCollector
