/*
 * Wraps a source flow according to kind. Kind 0 passes only pairs whose first element equals
 * bufferSize. The other kinds hand collection to zh.h0_2 with a fresh counter and the bufferSize
 * value.
 */
package app.capture2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class GuardedFlow(
    private val source: Flow<Any?>,
    private val bufferSize: Int,
    private val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val kind = this.kind
        when (kind) {
            0 -> {
                source.collect(
                    FilteredCollector(
                        collector,
                        bufferSize,
                        0
                    )
                )
            }

            1 -> {
                val counter = Ref.IntRef()
                // Kind 1 passes 0 as the last argument and lets every exception propagate. The
                // else branch passes 1 and catches ai.a_2.
                source.collect(zh.h0_2(counter, bufferSize, collector, 1 - 1))
            }

            else -> {
                val counter = Ref.IntRef()
                try {
                    source.collect(zh.h0_2(counter, bufferSize, collector, 1))
                } catch (e: ai.a_2) {
                    // Only swallow the abort raised for this collector
                    if (e.t !== collector) {
                        throw e
                    }
                }
            }
        }
    }
}
