/*
 * Adapts a flow collector in two modes. A nonzero kind sends each value into a channel, wrapped as
 * IndexedValue tagged with expectedValue, and then yields. Kind 0 forwards only Pair values whose
 * first element equals expectedValue.
 */
package app.capture2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class FilteredCollector(
    private val delegate: Any, // Can be FlowCollector<Any?> or Channel
    private val expectedValue: Int,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val kind = this.kind
        if (kind != 0) {
            val v = delegate as Channel<IndexedValue<Any?>>
            v.send(IndexedValue(expectedValue, value))
            yield()
        } else {
            val v = delegate as FlowCollector<Any?>
            val stateBundle = value as Pair<*, *>
            // toInt() truncates, so a first element of 3.7 matches 3. A non-Pair value throws a
            // ClassCastException.
            if ((stateBundle.first as Number).toInt() == expectedValue) {
                v.emit(value)
            }
        }
    }
}
