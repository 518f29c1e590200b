/*
 * Acts as a flow transform. invoke receives a PreviewTarget, then emits session configurations
 * until the combined flow completes, which does not happen while combinedState, a state flow,
 * feeds it. The characteristics are filtered to this camera, with nulls dropped and repeats
 * removed, and combined with the raw capture flag. Every combination queries the camera's
 * supported formats and sizes again and rebuilds the surface list.
 */
package app.capture.camera

import android.util.Size
import app.calibration.CalibrationRepository
import app.camera.characteristics.CameraMetadataKeys
import app.camera.characteristics.LensKey
import app.camera2.DeviceCharacteristics
import app.camera2.PreviewTarget
import app.camera2.SessionConfiguration2
import camera.ImageConfiguration
import camera.ImageFormatType
import camera.ImageReaderCaptureSurface
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Turns each preview session of [cameraId] into session configurations: the camera's device
 * characteristics from the calibration data, the preview target and the capture surfaces (a raw
 * stream first when raw capture is on, then a private one, each at its largest size). A new
 * configuration is emitted whenever the characteristics or the raw capture setting change.
 */
class OpenCameraTransform(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val provider: CameraSessionProvider,
    private val cameraId: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val previewTarget = value as PreviewTarget
        val setup = provider.captureFormatSetting
        // The calibration store is cast to CalibrationRepository, so any other implementation
        // fails here with a ClassCastException.
        val characteristics = (provider.deviceCharacteristicsProvider.calibrationDataProvider as CalibrationRepository)
            .combinedState
            .map { it.deviceCharacteristics[cameraId] as DeviceCharacteristics? }
            .filterNotNull()
            .distinctUntilChanged()
        // combine waits until both the characteristics and the raw flag have emitted at least once
        // before it builds the first configuration.
        val configurations = combine(characteristics, setup.rawCaptureStateSetting.rawCaptureState) { deviceCharacteristics, includeRaw ->
            @Suppress("UNCHECKED_CAST")
            val supported = CameraMetadataKeys.h(setup.cameraManager, cameraId) as List<LensKey>
            val keys = buildList {
                // Formats the camera lacks are dropped, so the list may hold one entry or none.
                if (includeRaw == true) {
                    add(supported.firstOrNull { it.kind == ImageFormatType.Raw })
                }
                add(supported.firstOrNull { it.kind == ImageFormatType.Private })
            }.filterNotNull()
            val surfaces = keys.map { key ->
                @Suppress("UNCHECKED_CAST")
                val sizes = CameraMetadataKeys.i(setup.cameraManager, cameraId, key) as List<Size>
                // Area is computed as a Long so large sizes cannot overflow an Int; for example
                // 4000x3000 gives 12,000,000 and wins over 3840x2160 at 8,294,400. An empty size
                // list throws, which ends the whole configuration flow.
                val size = sizes.maxByOrNull { it.width.toLong() * it.height }
                    ?: throw IllegalStateException("No output size for format $key")
                // Private streams are read by the GPU (usage 256), the others by the CPU (usage 3).
                val usage = if (key.kind == ImageFormatType.Private) 256L else 3L
                ImageReaderCaptureSurface(provider.captureSurfaceProvider.imageReaderProvider, ImageConfiguration(key, size), usage)
            }
            SessionConfiguration2(deviceCharacteristics, previewTarget, surfaces)
        }
        collector.emitAll(configurations)
    }
}
