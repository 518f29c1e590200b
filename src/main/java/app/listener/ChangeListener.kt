package app.listener

/**
 * The suspend function a ChainedFlow applies to each value (the compiled form is a Function2 of
 * the value and the continuation, as the Java mappers implement it).
 */
typealias ChangeListener = suspend (Any?) -> Any?

/** Runs the listener on value. */
suspend fun ChangeListener.onChange(value: Any?): Any? = this(value)
