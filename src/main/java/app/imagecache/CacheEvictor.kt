/*
 * Deletes the given image URIs off the default dispatcher, then drops their string keys from both
 * caches of the ImageCache.
 */
package app.imagecache

import android.net.Uri
import kotlinx.coroutines.withContext

class CacheEvictor(
    private val cache: ImageCache,
    private val uris: List<Uri>,
) {
    suspend fun evict() {
        withContext(
            cache.imageRemover.appDispatchers.defaultDispatcher
        ) {
            deleteImages(
                ctx = cache.imageRemover,
                uris = uris,
            )
        }
        // Reached only if deletion returns without throwing.
        uris.forEach {
            cache.primaryCache.remove(
                it.toString()
            )
            cache.secondaryCache.remove(
                it.toString()
            )
        }
    }
}
