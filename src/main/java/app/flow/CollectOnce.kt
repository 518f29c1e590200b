/*
 * Runs LaunchedCollect inside its own coroutineScope, so invoke returns only after the collection
 * and every coroutine launched in that scope have completed.
 */
package app.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope

internal class CollectOnce(
    private val sink: Flow<Any>,
    private val timeoutMillis: Long,
    private val item: Any
) {
    suspend operator fun invoke(channel: ProducerScope<Any?>) {
        coroutineScope { LaunchedCollect(sink, timeoutMillis, channel, item)(this) }
    }
}
