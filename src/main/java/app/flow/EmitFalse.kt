/*
 * Emits the single value false to whatever collector it is given.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class EmitFalse {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(false)
    }
}
