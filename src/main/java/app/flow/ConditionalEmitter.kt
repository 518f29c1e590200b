/*
 * Emits one stored value to a collector, first waiting the duration's milliseconds only when the
 * filter accepts that value.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import timing.Duration
import kotlinx.coroutines.delay

internal class ConditionalEmitter(
    private val filter: (Any) -> Boolean,
    private val value: Any,
    private val timeSource: Duration
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        if (filter(value)) {
            delay(timeSource.toMillis())
        }
        collector.emit(value)
    }
}
