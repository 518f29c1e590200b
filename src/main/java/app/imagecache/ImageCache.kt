/*
 * Serves decoded images as single-value flows backed by two LRU caches keyed by the URI string. A
 * request with both width and height set uses the 50-entry secondary cache, and any other request
 * uses the one-entry primary cache. On a miss the image is decoded through ImageReader2 and stored
 * in the same cache it was looked up in. The caches are public so CacheEvictor can remove entries.
 */
package app.imagecache

import android.net.Uri
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ImageCache(
    private val appScope: CoroutineScope,
    private val imageReader: ImageReader2,
    val imageRemover: ImageContext,
) {

    /**
     * The default sizeOf counts entries, so this holds only the last image loaded without both
     * dimensions.
     */
    val primaryCache = LruCache<String, LoadedImage>(
        1
    )

    val secondaryCache = LruCache<String, LoadedImage>(
        50,
    )

    private suspend fun decodeAndCache(
        uri: Uri,
        width: Int,
        height: Int,
        useMetadata: Boolean,
    ): LoadedImage? {
        var image: LoadedImage? = null
        // Any state other than Success, or a Success with a null image, leaves the result null and
        // caches nothing.
        when (
            val readState: ErrorState = imageReader.readDrawableLocked(
                uri = uri,
                width = width,
                height = height,
                useMetadata = useMetadata,
            )
        ) {
            is Success -> {
                val img = readState.image
                if (img != null) {
                    image = img
                    if (width != -1 && height != -1) {
                        secondaryCache.put(
                            uri.toString(),
                            img
                        )
                    } else {
                        primaryCache.put(
                            uri.toString(),
                            img
                        )
                    }
                }
            }

            else -> Unit
        }
        return image
    }


    fun loadDrawableFlow(
        uri: Uri,
        width: Int = -1,
        height: Int = -1,
        useMetadata: Boolean = false,
    ): Flow<LoadedImage?> {
        return flow {
            // Checked on every collection: width 200 with height -1 reads the primary cache, since
            // both values must differ from -1.
            var image: LoadedImage? =
                if (width != -1 && height != -1) {
                    secondaryCache.get(uri.toString())
                } else {
                    primaryCache.get(uri.toString())
                }
            if (image == null) {
                image = decodeAndCache(
                    uri,
                    width,
                    height,
                    useMetadata,
                )
            }
            val camera: LoadedImage? =
                image?.copy(
                    image.drawable.mutate()
                )
            // Nothing is emitted when the image could not be loaded
            if (camera != null) {
                emit(
                    camera
                )
            }

        }
    }
}
