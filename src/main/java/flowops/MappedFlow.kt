package flowops

/**
 * The name GroupLoadLambda uses for [app.coroutine.ChainedFlow]: picks one capability of each
 * device state by kind (1 the colour temperature feature, 2 the power channel) and maps it.
 */
typealias MappedFlow = app.coroutine.ChainedFlow
