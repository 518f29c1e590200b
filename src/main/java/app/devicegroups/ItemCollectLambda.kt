/*
 * Copies each value of the source flow into the setting, in order, suspending until the source
 * completes or the coroutine is cancelled.
 */
package app.devicegroups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import settings.Setting

/** Collects the source flow into the given setting. */
class ItemCollectLambda(private val source: Flow<Any?>, private val exoPlayer2: Setting) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.collect { itemBc ->
            exoPlayer2.setValue(
                itemBc
            )
        }
    }
}
