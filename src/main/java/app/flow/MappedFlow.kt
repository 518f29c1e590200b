package app.flow

/**
 * The name GroupLoader uses for [app.coroutine.ChainedFlow]: picks one capability of each device
 * state by kind (3: the power channel) and maps it.
 */
typealias MappedFlow = app.coroutine.ChainedFlow
