/*
 * Reads image data from content URIs through the app's ContentResolver. decodeFromUri opens a
 * read-only descriptor and hands it to the metadata codec. readDrawableLocked decodes off the
 * caller's thread under the shared read lock and turns the outcome into an ErrorState.
 */
package app.imagecache

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.device.metadata.ExifMetadata
import app.device.metadata.ExifMetadataCodec
import app.device.metadata.ExifUtilKt.lock
import camera.threading.SensorDispatchers
import kotlinx.coroutines.withContext
import exif.ChannelValueA as h_2
import java.io.IOException
import java.util.concurrent.locks.Lock

class ImageReader2(
    @JvmField val context: Context,
    private val dispatchers: SensorDispatchers,
    private val decoder: ExifMetadataCodec
) {

    fun decodeFromUri(uri: Uri): ExifMetadata? {
        // Returns null when the resolver yields no descriptor; use closes the descriptor once the
        // codec returns or throws.
        return context.contentResolver.openFileDescriptor(uri, "r")?.use {
            decoder.readMetadata(
                h_2(
                    it.fileDescriptor
                )
            )
        }
    }

    suspend fun readDrawableLocked(
        uri: Uri,
        width: Int,
        height: Int,
        useMetadata: Boolean,
    ): ErrorState {
        // The shared read lock is taken and released in finally on the dispatcher thread that runs
        // the decode, so it is freed on success, null and exceptions alike.
        val read: Lock = lock.readLock()
        // Null images and IOExceptions both become Loading.instance, and other exceptions
        // propagate to the caller.
        return try {
            val img: LoadedImage? = withContext(
                dispatchers.defaultDispatcher
            ) {
                // A read lock excludes only holders of the matching write lock, so concurrent
                // decodes can proceed together.
                read.lock()
                try {
                    decodeImage(
                        imageReader = this@ImageReader2,
                        uri = uri,
                        width = width,
                        height = height,
                        useMetadata = useMetadata
                    )
                } finally {
                    read.unlock()
                }
            }
            if (img != null) {
                Success(
                    img
                )
            } else {
                Loading.instance
            }

        } catch (e: IOException) {
            Loading.instance

        }
    }
}
