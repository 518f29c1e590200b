/*
 * Sends a single image query result into the producer channel, without observing later changes or
 * closing the channel.
 */
package app.imagecache

import android.net.Uri
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class SourceCollector(
    private val initial: ProducerScope<List<ImageDescriptor>>,
    private val source: MediaQueryConfig,
) {
    suspend fun collect() {
        val uris: List<ImageDescriptor> = withContext(
                context = source.dispatchers.defaultDispatcher
            ) {
                queryImages(
                    source = source,
                )
            }
        // Suspends while the channel's buffer is full.
        initial.send(
            element = uris
        )
    }
}
