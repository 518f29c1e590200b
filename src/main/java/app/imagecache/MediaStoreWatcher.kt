/*
 * Sends the current image list into a producer channel, then keeps the channel open while the
 * external images collection is observed. The query runs on the default dispatcher before the
 * observer is registered.
 */
package app.imagecache

import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class MediaStoreWatcher(
    private val source: MediaQueryConfig,
) {
    suspend fun watch(state: ProducerScope<List<ImageDescriptor>>) {
        val uris: List<ImageDescriptor> = withContext(
                context = source.dispatchers.defaultDispatcher
            ) {
                queryImages(
                    source = source,
                )
            }

        state.send(
            element = uris
        )

        val observer: MediaChangeObserver = MediaChangeObserver(
            source,
            state,
        )

        source.context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )

        // Suspends until the channel closes or is cancelled, then unregisters the observer so it
        // is not left registered.
        state.awaitClose {
            source.context.contentResolver.unregisterContentObserver(
                observer
            )
        }
    }
}
