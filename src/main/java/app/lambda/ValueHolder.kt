/*
 * A bare mutable box; @JvmField exposes value as a plain Java field.
 */
package app.lambda

/**
 * A mutable slot that a collector keeps between values of one collection (ChainedFlow kind 11).
 */
class ValueHolder {
    @JvmField
    var value: Any? = null
}
