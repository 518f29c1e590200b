/*
 * If the insert or the descriptor open fails, it throws IOException and the caller gets no Uri.
 * The row's pending flag is cleared only after block returns normally.
 */
package camera.capture3

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.FileDescriptor
import java.io.IOException

/*
 * Inserts an image entry into MediaStore, lets [block] write the file contents,
 * then clears the pending flag and notifies observers.
 */
class MediaStoreSaver(
    val context: Context
) : CaptureBackend {

    suspend fun saveImage(
        contentResolver: ContentResolver,
        contentValues: ContentValues,
        block: suspend (FileDescriptor) -> Unit
    ): Uri {
        val uri = contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues)
            ?: throw IOException("Cannot insert file info")

        // use closes the descriptor before the row is updated, even when block throws.
        contentResolver.openFileDescriptor(uri, "rw", null)?.use { pfd ->
            block(pfd.fileDescriptor)
        } ?: throw IOException("Failed to open file descriptor")

        // Clearing first means the update sends only is_pending = 0, not the inserted values
        // again.
        contentValues.clear()
        contentValues.put("is_pending", Integer.valueOf(0))
        contentResolver.update(uri, contentValues, null, null)
        contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        return uri
    }
}
