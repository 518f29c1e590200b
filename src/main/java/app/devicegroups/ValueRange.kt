package app.devicegroups

/**
 * The name FlashGroupLambda uses for [TemperatureRange], the (start, end, step) range of a group's
 * values with its endPoint: the range CombinedTemperatureController takes and whose `closest`
 * RangeLambda kind 12 refers to.
 */
typealias ValueRange = TemperatureRange
