/*
 * Keeps a holder, a downstream collector and a listener as fields but uses none of them: every
 * emit throws IllegalStateException, failing collection on the first value.
 */
package app.flow

import app.lambda.ValueHolder
import app.listener.ChangeListener
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of ChainedFlow kind 11, with its per-collection holder. Nothing in the app builds
 * that kind and the sources do not show what it does with a value, so collecting it fails.
 */
class ChannelFlowCollector(
    @JvmField val held: ValueHolder,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val action: ChangeListener,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw IllegalStateException("ChainedFlow kind 11 is not built")
    }
}
