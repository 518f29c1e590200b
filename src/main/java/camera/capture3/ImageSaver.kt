/*
 * Writes a captured camera frame to an open file descriptor, choosing the encoding from the lens
 * key's format kind. Raw frames become DNG files built from the camera characteristics and capture
 * result. JPEG frames are copied as they are and then tagged with EXIF. Private-format frames go
 * through PrivateImageConverter to a Bitmap and are then compressed and tagged. YUV frames are
 * rejected.
 */
package camera.capture3

import android.graphics.Bitmap
import android.hardware.camera2.DngCreator
import android.media.Image
import android.system.Os
import android.system.OsConstants
import app.camera.characteristics.LensKey
import app.device.metadata.ExifMetadataCodec
import camera.ImageFormatType as CaptureFormatKind
import exif.toExifMetadata
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.nio.channels.Channels

internal class ImageSaver(
    private val privateToRgbConverter: PrivateImageConverter,
    private val exifIo: ExifMetadataCodec
) {
    /**
     * Writes [image] bytes to the given [fd].
     *
     * @throws [IOException] in case writing has failed
     * @throws [IllegalArgumentException] when image should never be written to a file (eg. it is YUV)
     */
    suspend fun saveImage(
        fd: FileDescriptor,
        image: Image,
        lensKey: LensKey,
        captureMetadata: CaptureMetadata
    ) {
        when (lensKey.kind) {
            CaptureFormatKind.Raw -> {
                FileOutputStream(fd).use { fos ->
                    DngCreator(
                        captureMetadata.cameraInformation.cameraCharacteristics,
                        captureMetadata.imageMetadata
                    ).apply {
                        writeImage(fos, image)
                    }
                }
            }
            // The captured JPEG is already encoded, so only the first plane's buffer is written,
            // and EXIF is then added to that file in place.
            CaptureFormatKind.Jpeg -> {
                FileOutputStream(fd).use { fos ->
                    Channels.newChannel(fos).use { channel ->
                        channel.write(image.planes[0].buffer)
                        // Rewind so the EXIF writer works on the file from its start.
                        Os.lseek(fd, 0, OsConstants.SEEK_SET)
                        exifIo.writeMetadata(fd, captureMetadata.toExifMetadata())
                    }
                }
            }
            CaptureFormatKind.Yuv -> {
                throw IllegalArgumentException("Yuv image format is not supported")
            }
            CaptureFormatKind.Private -> {
                writeBitmapJpeg(fd, image, captureMetadata)
            }
        }
    }

    /**
     * Turns a private-format frame into an upright RGB Bitmap, mirrored for front cameras, stores
     * it as JPEG and then writes EXIF from the same capture metadata.
     */
    suspend fun writeBitmapJpeg(
        fd: FileDescriptor,
        image: Image,
        captureMetadata: CaptureMetadata
    ) {
        val bitmap =
            privateToRgbConverter.convert(
                image,
                captureMetadata.cameraInformation.cameraCharacteristics,
                captureMetadata.imageMetadata
            )

        // Quality is fixed at 95 out of 100, and the encoded JPEG goes through the descriptor
        // before any EXIF is added.
        FileOutputStream(fd).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        }

        Os.lseek(fd, 0, OsConstants.SEEK_SET)
        exifIo.writeMetadata(fd, captureMetadata.toExifMetadata())
    }
}
