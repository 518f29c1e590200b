package range

/**
 * The name FlashGroupLambda uses for [app.layout.CallbackAdapter]: kind 12 is the reference to
 * TemperatureRange.closest, the coercion of the group's power aggregate into its range.
 */
typealias RangeLambda = app.layout.CallbackAdapter
