/*
 * Builds the collector chain for an upstream flow at collect time, choosing by kind which wrapper
 * sees upstream values before the caller's collector does. Each collect call makes new wrappers,
 * so separate collections share no state.
 */
package app.coroutine

import app.abort.AbortException
import app.flow.ChannelFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flow.ScopedCollector
import app.lambda.ValueHolder
import app.listener.ChangeListener

class ChainedFlow(
    val upstream: Flow<Any?>,
    val action: ChangeListener,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 to 10 map one-to-one onto the ChainedCollector branch of the same number.
            0 -> upstream.collect(ChainedCollector(collector, action, 0))
            1 -> upstream.collect(ChainedCollector(collector, action, 1))
            2 -> upstream.collect(ChainedCollector(collector, action, 2))
            3 -> upstream.collect(ChainedCollector(collector, action, 3))
            4 -> upstream.collect(ChainedCollector(collector, action, 4))
            5 -> upstream.collect(ChainedCollector(collector, action, 5))
            6 -> upstream.collect(ChainedCollector(collector, action, 6))
            7 -> upstream.collect(ChainedCollector(collector, action, 7))
            8 -> upstream.collect(ChainedCollector(collector, action, 8))
            9 -> upstream.collect(ChainedCollector(collector, action, 9))
            10 -> upstream.collect(ChainedCollector(collector, action, 10))
            11 -> {
                // A new ValueHolder per collect keeps held state from carrying over between
                // collections of this flow.
                val held = ValueHolder()
                upstream.collect(ChannelFlowCollector(held, collector, action))
            }
            12 -> {
                val scope = ScopedCollector(action, collector)
                try {
                    upstream.collect(scope)
                } catch (a: AbortException) {
                    if (a.token !== scope) throw a // still propagate if not ours
                }
            }
            else -> upstream.collect(ChainedCollector(collector, action, 11))
        }
    }
}
