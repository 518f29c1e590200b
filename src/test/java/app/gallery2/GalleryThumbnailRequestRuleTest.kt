/*
 * Registers a content provider that records each openTypedAssetFile call, with its URI, mime type
 * and size hint, and returns no file. It then drives GalleryItem.loadThumbnail and
 * ImageCache.loadDrawableFlow to completion. Since no image is ever returned, only the requests
 * are checked: which image of an item is asked for, and with which mime type and size. Every flow
 * is collected with toList, so each load has run before the list is compared.
 */
package app.gallery2

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import app.device.metadata.ExifMetadataCodec
import app.imagecache.ImageCache
import app.imagecache.ImageContext
import app.imagecache.ImageReader2
import camera.threading.SensorDispatchers
import config.BuildConfigProvider
import devices.DeviceModelProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

/**
 * The gallery thumbnail request (GalleryItem.loadThumbnail over ImageCache and DecodeImageCoroutine):
 * an item shows its JPEG when it has one, else its first image; the image is asked of its provider
 * for any image type with a size hint (width, height) raised to at least 256 dp on each side; a full-size
 * load sends no size hint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalleryThumbnailRequestRuleTest {
    /**
     * One entry per openTypedAssetFile call, in call order.
     */
    private val requests = mutableListOf<Triple<Uri, String, Point?>>()

    private val store = object : ContentProvider() {
        override fun onCreate() = true
        // The size hint comes from the size extra of the options bundle; a null bundle or a
        // missing extra records null.
        override fun openTypedAssetFile(u: Uri, mime: String, opts: Bundle?, signal: CancellationSignal?): AssetFileDescriptor? {
            @Suppress("DEPRECATION")
            requests += Triple(u, mime, opts?.getParcelable<Point>("android.content.extra.SIZE"))
            // Returning null leaves the caller no file to decode.
            return null
        }
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun coverIsTheJpegAndSizesAreRaisedToTheThumbnailEdge() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // attachInfo sets the provider's authority, and registerProviderInternal routes content
        // URIs with that authority to this provider.
        store.attachInfo(context, ProviderInfo().apply { authority = "com.example.gallery" })
        ShadowContentResolver.registerProviderInternal("com.example.gallery", store)
        val dispatchers = SensorDispatchers()
        val codec = ExifMetadataCodec(Json, DeviceModelProvider(BuildConfigProvider(context)))
        val cache = ImageCache(GlobalScope, ImageReader2(context, dispatchers, codec), ImageContext(context, dispatchers))
        val raw = Uri.parse("content://com.example.gallery/1")
        val jpeg = Uri.parse("content://com.example.gallery/2")
        // Thumbnail edge in pixels: 256 dp times the display density, rounded; at density 1 it is
        // 256.
        val edge = Math.round(256 * context.resources.displayMetrics.density)

        // Format 2 is raw and format 1 is JPEG; the JPEG comes second but is still the cover.
        val pair = GalleryItem(context, "IMG_1", listOf(ImageItem(raw, 2), ImageItem(jpeg, 1)), cache)
        // Width 10 is raised to edge, while the height edge + 40 already exceeds it and is kept.
        pair.loadThumbnail(10, edge + 40).toList()
        pair.loadThumbnail(edge + 60, edge + 40).toList()
        // Here the second image is format 3, not JPEG, so the first image, raw, is requested, with
        // 1×1 raised to edge×edge.
        GalleryItem(context, "IMG_2", listOf(ImageItem(raw, 2), ImageItem(jpeg, 3)), cache).loadThumbnail(1, 1).toList()
        // Direct cache load of the full image, which sends no size hint.
        cache.loadDrawableFlow(jpeg).toList()

        assertEquals(listOf(
            Triple(jpeg, "image/*", Point(edge, edge + 40)),
            Triple(jpeg, "image/*", Point(edge + 60, edge + 40)),
            Triple(raw, "image/*", Point(edge, edge)),
            Triple(jpeg, "image/*", null),
        ), requests)
    }
}
