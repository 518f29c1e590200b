/*
 * Runs a BaseFeature's two loops in one coroutineScope. A launched child takes each value from
 * inputChannel and suspends on sending it before it takes the next. The parent collects
 * outputChannel with collectLatest, so a newer device value cancels work still running for an
 * older one. run returns only when both loops end, and a failure in either cancels the other.
 */
package app.capability

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The loop a [BaseFeature] runs in its own scope: values set locally go to the device one at a time,
 * each waiting for the device's answer (the input channel is conflated, so only the newest one
 * waits meanwhile); values the device reports, from the output channel, become the feature's state.
 */
class FeatureCollector(
    @JvmField val feature: BaseFeature,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() = coroutineScope {
        launch {
            for (value in feature.inputChannel) {
                feature.channel.sendSuspend(feature.toMessage(value))
            }
        }
        feature.outputChannel.receiveAsFlow()
            .collectLatest(ValueContinuation(feature, null) as suspend (Any?) -> Unit)
    }
}
