/*
 * Saves an image through MediaStoreSaver on Robolectric's content resolver. The test checks three
 * things: the writer callback receives a descriptor and runs, the returned uri lies under the
 * external_primary images collection, and exactly one update follows carrying only is_pending = 0.
 */
package camera.capture3

import android.content.ContentValues
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaStoreSaverTest {
  @Test
  fun savesTheImageThenClearsThePendingFlag() = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val resolver = context.contentResolver
    val values = ContentValues().apply {
      put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_1.jpg")
      // The row starts pending; the test expects the saver's single later update to set this back
      // to 0.
      put("is_pending", 1)
    }
    // Set inside the callback, so the assertion below proves the callback ran.
    var written = 0
    val uri = MediaStoreSaver(context).saveImage(resolver, values) { fd ->
      FileOutputStream(fd).write(byteArrayOf(1, 2, 3))
      written = 3
    }
    assertEquals(3, written)
    assertTrue(uri.toString().startsWith(MediaStore.Images.Media.getContentUri("external_primary").toString()))
    // The shadow records update calls separately from inserts, so this list holds only the saver's
    // updates.
    val statements = Shadow.extract<ShadowContentResolver>(resolver).updateStatements
    assertEquals(1, statements.size)
    assertEquals(0, statements[0].contentValues.getAsInteger("is_pending"))
    // A size of 1 means the update changes no column other than is_pending.
    assertEquals(1, statements[0].contentValues.size())
  }
}
