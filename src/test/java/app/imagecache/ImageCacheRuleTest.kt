/*
 * Seeds both caches of one ImageCache with different drawables under the same key, so identity
 * checks tell which cache answered each request. A uri with no provider then drives the failing
 * read path.
 */
package app.imagecache

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import app.device.metadata.ExifMetadataCodec
import app.device.metadata.ExifUtilKt
import camera.threading.SensorDispatchers
import config.BuildConfigProvider
import devices.DeviceModelProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The gallery's thumbnail cache rule (ImageCache.loadDrawableFlow over ImageReader2): a request with
 * both width and height is served from the sized cache, any other from the full-size cache; a read that
 * fails (no provider for the uri) emits nothing, caches nothing and frees the shared read lock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageCacheRuleTest {
    @Test
    fun sizedAndFullLoadsUseTheirOwnCacheAndAFailedReadEmitsAndKeepsNothing() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val codec = ExifMetadataCodec(Json, DeviceModelProvider(BuildConfigProvider(context)))
        // The caches are keyed by the uri's string form, which is why the puts below use
        // uri.toString().
        val cache = ImageCache(GlobalScope, ImageReader2(context, SensorDispatchers(), codec), ImageContext(context, SensorDispatchers()))
        // No provider answers this authority, so any read that reaches the reader fails; this uri
        // is only served because both caches are seeded.
        val uri = Uri.parse("content://com.example.none/images/1")
        val full = ColorDrawable(Color.RED)
        val thumb = ColorDrawable(Color.BLUE)
        cache.primaryCache.put(uri.toString(), LoadedImage(full, null))
        cache.secondaryCache.put(uri.toString(), LoadedImage(thumb, null))

        // 120 by 90 gives both sides, so the sized cache answers with the blue drawable;
        // assertSame checks identity, so a fresh decode would fail here.
        assertSame(thumb, cache.loadDrawableFlow(uri, 120, 90).single()!!.drawable)
        assertSame(full, cache.loadDrawableFlow(uri).single()!!.drawable)
        // A height of -1 counts as not given, so this request falls to the full-size cache just
        // like the unsized one above.
        assertSame(full, cache.loadDrawableFlow(uri, 120, -1).single()!!.drawable)

        val missing = Uri.parse("content://com.example.none/images/2")
        // toList gathers every emission; an empty list means the failed read sent neither an image
        // nor a null.
        assertEquals(emptyList<LoadedImage?>(), cache.loadDrawableFlow(missing, 120, 90).toList())
        assertNull(cache.secondaryCache.get(missing.toString()))
        assertNull(cache.primaryCache.get(missing.toString()))
        // A write lock cannot be taken while any read lock is held, so success shows the failed
        // read released its lock; the unlock leaves the shared lock free again.
        assertTrue("the read lock is still held", ExifUtilKt.lock.writeLock().tryLock())
        ExifUtilKt.lock.writeLock().unlock()
    }
}
