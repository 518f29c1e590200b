/*
 * Replaces the media store authority with a provider that serves a mutable row list and records
 * each query's uri and sort order. Two lists are then collected from MediaStoreWatcher: one as
 * first served, and one after a row is removed and a change is notified. The provider never sorts,
 * so the expected order of each list is exactly the order of rows.
 */
package app.imagecache

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import camera.threading.SensorDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

/**
 * Pins the gallery list rule of MediaStoreWatcher/QueryImagesCoroutine: the store is asked for the
 * primary volume's images newest first (date_added DESC), each row becomes base uri + "/" + _id with
 * its display name, in the cursor's order; a change notified on the images collection (as a delete
 * notifies it) sends a fresh list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaStoreFollowRuleTest {
    /**
     * Each row holds _id, date_added and display name, already newest first (12 at 2000 before 5
     * at 1000), so the cursor order passes through unchanged.
     */
    private val rows = mutableListOf(arrayOf<Any>(12L, 2_000L, "IMG_12.jpg"), arrayOf<Any>(5L, 1_000L, "IMG_5.jpg"))
    /**
     * Both lists grow by one per query, so their sizes also count how many queries the watcher
     * made.
     */
    private val sortOrders = mutableListOf<String?>()
    private val queried = mutableListOf<Uri>()

    private val store = object : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            queried += u
            sortOrders += o
            // Each requested column is found by its index in the fixed name list, so the cursor
            // follows the watcher's projection order; the lock pairs with the removal below so a
            // query never sees rows mid-change.
            return MatrixCursor(p!!).apply { synchronized(rows) { rows.forEach { r -> addRow(p.map { r[listOf("_id", "date_added", "_display_name").indexOf(it)] }) } } }
        }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun listsNewestFirstByIdAndSendsAFreshListOnChange() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Registering under MediaStore.AUTHORITY routes the watcher's resolver queries to the
        // provider above.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store)
        val base = MediaStore.Images.Media.getContentUri("external_primary")
        val watcher = MediaStoreWatcher(MediaQueryConfig(context, GlobalScope, SensorDispatchers()))

        val lists = mutableListOf<List<ImageDescriptor>>()
        withTimeout(5_000) {
            // take(2) cancels the watch after the second list, and withTimeout fails the test if
            // the change never brings one.
            channelFlow { watcher.watch(this) }.take(2).collect {
                lists += it
                // Acting only after the first list keeps the removal from racing the initial
                // query.
                if (lists.size == 1) { // the first image goes, as a delete in the gallery does
                    synchronized(rows) { rows.removeAt(0) }
                    // Notified on EXTERNAL_CONTENT_URI while the watcher queries the primary
                    // volume's uri; the second list arriving shows the watcher hears a change on
                    // that collection.
                    context.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
                }
            }
        }

        // Two queries, both on the primary volume's collection: the initial one and the one the
        // change triggered.
        assertEquals(listOf(base, base), queried)
        assertEquals(listOf("date_added DESC", "date_added DESC"), sortOrders)
        assertEquals(listOf(
            listOf(ImageDescriptor(Uri.parse("$base/12"), "IMG_12.jpg"), ImageDescriptor(Uri.parse("$base/5"), "IMG_5.jpg")),
            listOf(ImageDescriptor(Uri.parse("$base/5"), "IMG_5.jpg"))), lists)
    }
}
