package app.flow

import app.capture.pipeline.ActionHandler
import coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import yh.a0_2

internal class LaunchedCollect(
    private val collector: Flow<Any>,
    private val timeoutMillis: Long,
    private val channel: a0_2,
    private val item: Any
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Default context and start.
        val job = CoroutineScopes.launch(scope, null, 0, { DelayedEmit(timeoutMillis, channel, item)() }, 3)
        collector.collect(ActionHandler(job, channel, 15))
    }
}
