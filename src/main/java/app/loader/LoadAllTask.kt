/*
 * Runs a GroupLoader inside a fresh coroutineScope, so the loading work ends together with the
 * caller's cancellation.
 */
package app.loader

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoadAllTask(
    private val collector: FlowCollector<Any?>,
    private val loader: FlashGroupViewModel,
    private val groups: List<Any?>
) {
    suspend fun run() = coroutineScope {
        GroupLoader(this, collector, loader, groups).load()
    }
}
