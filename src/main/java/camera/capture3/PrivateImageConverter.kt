/*
 * Converts a private-format camera Image into an RGB Bitmap using a Vulkan converter that is
 * created on first use. The result is then rotated by the capture's JPEG orientation and mirrored
 * for front cameras. One mutex guards both the one-time creation of the converter and every
 * conversion, so concurrent callers take turns on the shared converter.
 */
package camera.capture3

import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureResult
import android.media.Image
import app.camera.characteristics.CameraDirection
import app.camera.characteristics.CameraMetadataKeys.e as getDirection
import com.renrirel.vulkan.VulkanImageConverter
import javax.inject.Provider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PrivateImageConverter(
    private val vulkanImageConverterProvider: VulkanImageConverterProvider,
) {

    public suspend fun convert(
        image: Image,
        characteristics: CameraCharacteristics,
        captureResult: CaptureResult
    ): Bitmap = converterLock.withLock {
        val converter = converter ?: vulkanImageConverterProvider.get().also {
            converter = it
        }
        val buffer = checkNotNull(image.hardwareBuffer) {
            "Image hardware buffer must not be null"
        }
        val outputBuffer = converter.convertImage(buffer)
        val bitmap = checkNotNull(Bitmap.wrapHardwareBuffer(outputBuffer, null)) {
            "Failed to create a bitmap from hardware buffer"
        }
        // A missing orientation counts as 0, which leaves the image unrotated unless it is
        // mirrored.
        val orientation = captureResult.get(CaptureResult.JPEG_ORIENTATION) ?: 0
        val matrix = Matrix().apply {
            postRotate(
                orientation.toFloat(),
                bitmap.width / 2f,
                bitmap.height / 2f
            )
            // Front camera images are mirrored horizontally.
            if (getDirection(characteristics) == CameraDirection.Front) {
                postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)
            }
        }
        // With a 90 degree rotation, a 4000x3000 bitmap comes back as 3000x4000, because the new
        // bitmap takes the bounds of the transformed rectangle. Filtering is off.
        Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            false
        )
    }

    /**
     * Null until the first convert call, then set under converterLock and never cleared.
     */
    private var converter: VulkanImageConverter? = null

    private val converterLock: Mutex = Mutex()
}

/**
 * Supplies the Vulkan converter lazily, on the first conversion.
 */
internal typealias VulkanImageConverterProvider = Provider<VulkanImageConverter>
