/*
 * Picks a camera preview resolution for a view, and turns resolutions into preview sessions, as
 * one collector used in two modes. In mode 0 the camera's SurfaceTexture output sizes are capped
 * and converted to view orientation by the chooser's coordinateSystemHelper. They are then scaled
 * to the view width, and the size whose scaled height best matches the view is turned back to
 * sensor terms and emitted. In other modes each incoming size is wrapped with the camera manager
 * and image reader provider taken from the preview surface factory's source. Each emit sends one
 * value downstream or throws.
 */
package app.camera3

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.camera.characteristics.CameraMetadataKeys.g as sensorOrientation
import app.camera.device.CameraDeviceWrapper as PreviewSession
import app.camera.device.ImageSourceAdapter as PreviewSessionFactoryImpl
import app.camera3.CameraOrientation as SensorOrientation
import app.camera3.ViewConfiguration2 as ViewConfiguration
import app.camera3.ViewOrientation as DisplayRotation
import camera.ImageReaderProvider
import config.ConfigSelector.sizeFor as createCameraSize
import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.camera.FeatureCamera.instance as FeatureCamera
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [downstream]: mode 0 maps a [ViewConfiguration] to the chosen preview size,
 * any other mode maps a [CameraSize] to a [PreviewSession].
 */
class PreviewSizeSelector(
    val downstream: FlowCollector<Any?>,
    val dependencies: PreviewDependencies,
    val cameraId: String,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val viewConfiguration = value as ViewConfiguration
                val characteristics: CameraCharacteristics =
                    dependencies.cameraManager.getCameraCharacteristics(cameraId)
                // A missing stream configuration map yields no sizes, which ends in the
                // IllegalArgumentException below.
                val outputSizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?.getOutputSizes(SurfaceTexture::class.java)
                    ?.toList()
                    ?: emptyList()
                val cameraSizes = outputSizes.map { createCameraSize(characteristics, it.width, it.height) }

                val chooser = dependencies.previewSizeChooser
                // Sizes above 1920 x 1080 pixels are not used for the preview
                val scaledSizes = cameraSizes
                    .filter { it.height * it.width <= 2073600 }
                    .map { chooser.coordinateSystemHelper.toViewSize(it, viewConfiguration.rotation) }
                    .map { it to (viewConfiguration.viewSize.width.toFloat() / it.width * it.height).toInt() }
                // Each pair holds a view-oriented size and its height after scaling to the view
                // width; 720 x 1280 in a 1080-wide view becomes 1080 / 720 * 1280 = 1920. A pair
                // stays only while that upscale factor, 1920 / 1280 = 1.5 here, is below the
                // chooser's aspectRatio.
                val withinUpscale = scaledSizes.filter { it.second.toFloat() / it.first.height < chooser.aspectRatio }
                val fittingView = withinUpscale.filter { it.second <= viewConfiguration.viewSize.height }
                // Sizes whose scaled height fits inside the view are preferred, and the closest
                // taller one is taken only if none fit. With a view height of 2000, a scaled
                // height of 1920 (distance 80) beats 2160 (distance 160).
                val closestHeight = (if (fittingView.isEmpty()) withinUpscale else fittingView)
                    .minByOrNull { abs(it.second - viewConfiguration.viewSize.height) }
                    ?: throw IllegalArgumentException("No suitable sizes found")
                val scaledHeight = closestHeight.second
                // Several sizes can share the chosen scaled height, and the least upscaled one
                // wins. When both scale to 1920, 1080 x 1920 (difference 0) is taken over 720 x
                // 1280 (difference 640).
                val chosen = withinUpscale
                    .filter { it.second == scaledHeight }
                    .minByOrNull { abs(it.first.height - it.second) }
                    ?.first
                    ?: throw IllegalArgumentException("No suitable sizes found")

                val helper = chooser.coordinateSystemHelper
                val chosenCharacteristics = helper.cameraManager.getCameraCharacteristics(cameraId)
                // The angle between the chosen size's view rotation and the camera's sensor
                // orientation decides whether the size must be turned back.
                val rotation = helper.rotationDifference(
                    DisplayRotation(chosen.viewRotation),
                    SensorOrientation(sensorOrientation(helper.cameraManager, cameraId)),
                )
                // Width and height are swapped when the preview is turned by a quarter
                val previewSize = if (rotation / 90 % 2 == 1) {
                    // At 90 or 270 degrees, 90 / 90 % 2 and 270 / 90 % 2 are both 1, so width and
                    // height trade places, while 0 and 180 keep them.
                    createCameraSize(chosenCharacteristics, chosen.height, chosen.width)
                } else {
                    createCameraSize(chosenCharacteristics, chosen.width, chosen.height)
                }
                FeatureLogger.log(
                    FeatureCamera,
                    LogLevel.Debug,
                    "Chosen $previewSize preview size for $viewConfiguration",
                )
                downstream.emit(previewSize)
            }
            else -> {
                // These casts throw ClassCastException if the value or the factory is not of the
                // expected type.
                val size = value as CameraSize
                val factory = (dependencies.previewSurfaceFactory as PreviewSessionFactoryImpl).source
                val cameraManager = factory.sessionFactoryProvider.get() as CameraManager
                val resources = factory.configurationProvider.get() as ImageReaderProvider
                // A new session object is emitted for every incoming size.
                downstream.emit(PreviewSession(cameraManager, resources, cameraId, size))
            }
        }
    }
}
