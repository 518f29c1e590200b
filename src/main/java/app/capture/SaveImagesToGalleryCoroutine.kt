/*
 * Writes every image of a completed capture to the shared media store under DCIM/lightcam. For
 * each image and configuration pair, it builds capture metadata and picks a file extension and
 * MIME type from the format kind. It then names the file from the capture timestamp and asks the
 * image channel's MediaStore saver to insert it as a pending entry.
 */
package app.capture

import android.content.ContentValues
import android.media.Image
import android.os.Environment
import app.capture2.CompletedCaptureResult
import camera.ImageConfiguration
import camera.capture3.CaptureMetadata
import camera.capture3.CaptureSetting
import camera.capture3.ImageWriteContinuation
import camera.capture3.MediaStoreSaver as RepeatingRequester
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class SaveImagesToGalleryCoroutine(
    private val completed: CompletedCaptureResult,
    private val orchestrator: CaptureOrchestrator,
    private val deviceIds: List<Any>,
    private val capture: CaptureSetting
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        // Taken once before the loop, so every image in the batch carries the same time.
        val timestamp = Date()
        // The unchecked cast only fails later, when an element is unpacked as Image or
        // ImageConfiguration.
        val images = completed.images as List<Pair<*, *>>

        for (it in images) {
            val image = it.component1() as Image
            val caps = it.component2() as ImageConfiguration
            val camera = completed.cameraInformation
            val result = completed.metadata
            val format = caps.format

            val metadata = CaptureMetadata(
                timestamp,
                camera,
                result,
                deviceIds,
                orchestrator.deviceMetadata,
                capture
            )

            val channel = orchestrator.imageChannel

            // The mapping is keyed by enum ordinal, so reordering the format kind enum changes the
            // result, and any ordinal above 3 throws.
            val extension = when (format.kind.ordinal) {
                0 -> "dng"
                1, 2, 3 -> "jpg"
                else -> throw NoWhenBranchMatchedException()
            }

            val mime = when (format.kind.ordinal) {
                0 -> "image/tiff; version=\"1.4\""
                1 -> "image/jpeg"
                2, 3 -> "image/jpg"
                else -> throw NoWhenBranchMatchedException()
            }

            // %1$tF gives year-month-day and %1$tT gives hour:minute:second of the same timestamp,
            // %2$s is the extension, and %3$s is an empty suffix.
            val name = "img-%1\$tF-%1\$tT%3\$s.%2\$s"
                .format(metadata.timestamp.time, extension, "")

            val saver = channel.backend

            val data = ImageWriteContinuation(channel, image, format, metadata)

            // The cast throws ClassCastException if the channel's backend is not a
            // MediaStoreSaver.
            val mediaSaver = saver as RepeatingRequester

            val resolver = mediaSaver.context.contentResolver
            val contentValues = ContentValues().apply {
                put("_display_name", name)
                put("relative_path", "${Environment.DIRECTORY_DCIM}/lightcam")
                put("mime_type", mime)
                // With is_pending set to 1, MediaStore keeps the entry hidden from other apps
                // while it is pending.
                put("is_pending", 1)
            }

            mediaSaver.saveImage(resolver, contentValues, data)
        }
    }
}
