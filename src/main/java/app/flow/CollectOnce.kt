package app.flow

import coroutines.CoroutineScopes
import kotlinx.coroutines.flow.Flow
import yh.a0_2

internal class CollectOnce(
    private val sink: Flow<Any>,
    private val timeoutMillis: Long,
    private val item: Any
) {
    suspend operator fun invoke(channel: a0_2) {
        // Scoped so the launched delay job cannot outlive this call; returns only after collection
        // and that job finish.
        CoroutineScopes.coroutineScope { LaunchedCollect(sink, timeoutMillis, channel, item)(this) }
    }
}
