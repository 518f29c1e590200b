/*
 * Starts a child coroutine that sends the item after timeoutMillis, then collects the flow through
 * an ActionHandler given that job and the channel.
 */
package app.flow

import app.capture.pipeline.ActionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope

internal class LaunchedCollect(
    private val collector: Flow<Any>,
    private val timeoutMillis: Long,
    private val channel: ProducerScope<Any?>,
    private val item: Any
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Default context and start.
        val job = scope.launch { DelayedEmit(timeoutMillis, channel, item)() }
        // Collection runs alongside the still pending delayed send.
        collector.collect(ActionHandler(job, channel, 15))
    }
}
