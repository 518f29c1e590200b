package functions

/** The name CameraCoroutine's kind 1 uses for the filter that ConditionalEmitter takes: whether a value is delayed. */
typealias Callback = (Any) -> Boolean
