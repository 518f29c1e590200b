package camera.capture3

import android.media.Image
import app.camera.characteristics.LensKey
import java.io.FileDescriptor

/*
 * Writes the captured frame into the given file descriptor and then publishes
 * a [PhotoTaken] event.
 */
class ImageWriteContinuation(
    val writer: ImageWriteChannel,
    val image: Image,
    val lensKey: LensKey,
    val metadata: CaptureMetadata
) : suspend (FileDescriptor) -> Unit {
    override suspend fun invoke(fileDescriptor: FileDescriptor) {
        // The image is written before the event is published, so listeners only hear of a photo
        // once its bytes are in the descriptor.
        writer.imageWriter.saveImage(fileDescriptor, image, lensKey, metadata)
        writer.imageChannel.emit(PhotoTaken(metadata, lensKey))
    }
}
