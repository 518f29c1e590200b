package groupflow

/**
 * The name GroupLoadLambda uses for [camera.color2.MappedFlow]: kind 1 turns each (scope, (device
 * temperatures, device powers)) pair of a flash group into its TemperatureController.
 */
typealias GroupStateFlow = camera.color2.MappedFlow
