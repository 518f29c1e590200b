/*
 * Acts as a suspend function from a gallery item to a thumbnail. It takes only the first image
 * that the item's thumbnail flow emits at the stored width and height.
 */
package app.gallery2

import kotlin.coroutines.Continuation
import app.imagecache.LoadedImage
import kotlinx.coroutines.flow.firstOrNull

/**
 * Loads the thumbnail of the newest gallery item at the given size: the item's id with its
 * drawable, or a thumbnail without a drawable when there is no item or it can't be loaded.
 */
class ThumbnailTransform(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val width: Int,
    private val height: Int,
    private val viewModel: ImageGalleryViewModel,
) : suspend (GalleryItem?) -> ThumbnailItem {

    override suspend fun invoke(item: GalleryItem?): ThumbnailItem {
        if (item == null) return DrawableThumbnail(null)
        // firstOrNull stops collecting after one image. A flow that ends without an image gives
        // null, which falls to the empty thumbnail below.
        val image = item.loadThumbnail(width, height).firstOrNull()
        return if (image != null) IdentifiedThumbnail(item.itemId, (image as LoadedImage).drawable) else DrawableThumbnail(null)
    }
}
