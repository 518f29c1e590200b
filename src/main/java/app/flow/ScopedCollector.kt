/*
 * Forwards each value downstream only while the predicate's result equals true; a false, null or
 * non-Boolean result throws AbortException instead, so no later value reaches the collector.
 */
package app.flow

import app.abort.AbortException
import app.listener.ChangeListener
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on while predicate holds for them; the first value for which it does not ends the
 * collection with an AbortException carrying this collector (ChainedFlow kind 12, a takeWhile).
 */
class ScopedCollector(
    private val predicate: ChangeListener,
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value) == true) {
            collector.emit(value)
        } else {
            throw AbortException(this)
        }
    }
}
