/*
 * Inserts two images into the emulated media store, takes the first list a MediaStoreWatcher
 * sends, and checks that both inserted uris come back with their display names. first() ends
 * collection after one list, which cancels the channelFlow producer running watch. The observer
 * count on the images collection afterwards therefore shows whether watch unregisters itself once
 * its producer is cancelled.
 */
package app.imagecache

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import camera.threading.SensorDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalleryQueryTest {
  @Test
  fun theWatcherSendsTheStoresImagesThenStopsWatchingWhenClosed() = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val images = MediaStore.Images.Media.getContentUri("external_primary")
    // Returns the inserted row's uri; the non-null assertion fails the test at once if the
    // provider refuses the insert.
    fun add(name: String, dateAdded: Long): Uri = context.contentResolver.insert(images, ContentValues().apply {
      put(MediaStore.Images.Media.DISPLAY_NAME, name)
      put(MediaStore.Images.Media.DATE_ADDED, dateAdded)
    })!!
    val older = add("IMG_1.jpg", 1_000)
    val newer = add("IMG_2.jpg", 2_000)
    val watcher = MediaStoreWatcher(MediaQueryConfig(context, GlobalScope, SensorDispatchers()))

    val first = channelFlow { watcher.watch(this) }.first()

    // The order is the provider's to apply (date_added DESC); the host's provider is not checked for it here.
    assertEquals(mapOf(older to "IMG_1.jpg", newer to "IMG_2.jpg"), first.associate { it.uri to it.name })
    // Counted on the same collection uri the watcher follows; zero means the observer watch
    // registered is gone after cancellation.
    assertEquals(0, shadowOf(context.contentResolver).getContentObservers(images).size)
  }
}
