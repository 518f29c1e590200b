/*
 * Turns a rectangle in viewfinder coordinates into an autofocus region on the camera sensor and
 * sends it through the capture session. At construction it reads the sensor's active array, scales
 * the preview output size to fit inside it, and picks a camera size from that. The view-size flow
 * then yields view-to-sensor matrices and one focus request per view size. setMeteringPoint,
 * cancelMetering and resetMetering share one mutex so their request updates never interleave, and
 * all focus work is skipped unless the lens reports a positive minimum focus distance.
 */
package app.camera.metering

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import app.camera2.CameraException
import app.camera2.CameraOperations
import app.camera2.CaptureSessionController
import app.camera3.CameraSize
import app.camera3.ViewConfiguration2
import app.camera3.ViewConfigurationProvider
import app.camera3.ViewSize
import app.camera3.ViewTransformer
import camera.CaptureStateTracker
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow
import config.ConfigSelector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MeteringController(
  private val androidCameraManager: CameraManager,
  viewConfigurationProvider: ViewConfigurationProvider,
  private val transformationCalculator: ViewTransformer,
  private val session: CameraOperations,
  afStateParser: AfStateMapper
) {

    /**
     * Serializes the request changes made by setMeteringPoint, cancelMetering and resetMetering.
     */
    private val lock = Mutex()
    private val afStateFlow: CaptureStateTracker = afStateFlow(session, afStateParser)
    private val sensorArray: Rect
    private val previewTransform: CameraSize

    init {
        val captureSession = session as CaptureSessionController

        // The array is moved to the origin so the contains check in setMeteringPoint compares
        // 0-based coordinates; if the key is absent, the empty rectangle makes that check reject
        // every area.
        this.sensorArray = androidCameraManager.getCameraCharacteristics(captureSession.cameraId)
            .get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
            ?.apply { offsetTo(0, 0) }
            ?: Rect(0, 0, 0, 0)

        val imageSize = captureSession.configuration.previewSurface.outputConfig

        // Largest scale at which the image size still fits into the sensor array.
        val widthScaling = sensorArray.width().toFloat() / imageSize.width
        val heightScaling = sensorArray.height().toFloat() / imageSize.height
        val lastScalingFactor = minOf(heightScaling, widthScaling)

        // Example: a 4000x3000 sensor and a 1920x1080 image give scales of about 2.083 and 2.778,
        // so the preview is 4000x2250.
        val previewWidth = lastScalingFactor * imageSize.width
        val previewHeight = lastScalingFactor * imageSize.height

        this.previewTransform = ConfigSelector.sizeFor(captureSession.cameraInfo.cameraCharacteristics,
            previewWidth.toInt(), previewHeight.toInt())
    }

    /** The view sizes the viewfinder publishes, each inside its ViewConfiguration2 (none before the first). */
    private val viewSizes = viewConfigurationProvider.viewSize.mapNotNull { (it as ViewConfiguration2?)?.viewSize }

    /**
     * One view-to-preview transform for each view size.
     */
    val focusStateCollector = viewSizes.map { viewSize ->
        transformationCalculator.calculate(viewSize, previewTransform)
    }

    /**
     * Extends each transform above so it maps view coordinates into sensor coordinates.
     */
    val meteringCollector = focusStateCollector.map { transform ->
        transformationCalculator.toSensorTransform(transform, sensorArray, previewTransform)
    }

    /**
     * A missing value counts as 0, so a fixed-focus lens disables every focus operation below.
     */
    val hasFocusDistance: Boolean =
        (androidCameraManager.getCameraCharacteristics((session as CaptureSessionController).cameraId)
            .get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0f) > 0f

    /**
     * For each view size, the request that focuses on a view rectangle through [setMeteringPoint]
     * with that size and its view-to-sensor transform; null when AF regions are not supported.
     */
    val focusState: Flow<(suspend (Rect) -> Int)?> = viewSizes.map { viewSize ->
        if (!isAfRegionSupported()) return@map null
        // The matrix is built once per view size and captured by the returned lambda.
        val matrix = transformationCalculator.toSensorTransform(
            transformationCalculator.calculate(viewSize, previewTransform), sensorArray, previewTransform)
        val request: suspend (Rect) -> Int = { r -> setMeteringPoint(r, viewSize, matrix) }
        request
    }

    suspend fun setMeteringPoint(
        meteringPoint: Rect,
        viewSize: ViewSize,
        previewToCameraTransform: Matrix
    ): Int {
        // Precondition: throws IllegalStateException when AF regions are unsupported.
        check(isAfRegionSupported())

        val previewPoint = RectF()
        previewPoint.set(meteringPoint)

        val placeholderRect = ConfigSelector.toRectF(viewSize)
        // Clips the tap to the view bounds; if they do not overlap at all, intersect leaves the
        // rectangle unchanged.
        previewPoint.intersect(placeholderRect)

        previewToCameraTransform.mapRect(previewPoint, previewPoint)
        val afRect = Rect()
        // Example: a mapped rectangle of -0.3..20.7 rounds out to -1..21, and the inset makes it
        // 0..20, which pulls rounding overshoot back inside the sensor.
        previewPoint.roundOut(afRect)
        afRect.inset(1, 1)

        if (!sensorArray.contains(afRect)) {
            throw IllegalStateException(
                "Illegal camera area: $afRect. Preview point $meteringPoint. Sensor $sensorArray"
            )
        }

        // Uses one below the maximum weight.
        val meteringResult = MeteringRectangle(afRect, MeteringRectangle.METERING_WEIGHT_MAX - 1)
        try {
            // The first call applies the region before the second sends the AF start trigger, and
            // the lock keeps cancel or reset from running between them.
            lock.withLock {
                session.closeCamera { request ->
                    request.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(meteringResult))
                }
                session.openCamera { request ->
                    request.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
                }
            }
        } catch (e: CameraException) {
        }
        return meteringResult.hashCode()
    }

    /**
     * Returns false at once without a focus distance; otherwise suspends until the state flow
     * emits a value the matcher accepts, and returns false if the flow ends first.
     */
    suspend fun awaitFocusResult(afState: Int?): Boolean {
        return hasFocusDistance &&
                afStateFlow.stateFlow.firstOrNull(
                    AfStateMatcher(afState, null) as suspend (Any?) -> Boolean
                ) != null
    }

    /**
     * Needs a positive focus distance and at least one AF region; a missing region count counts as
     * unsupported.
     */
    fun isAfRegionSupported(): Boolean {
        return hasFocusDistance &&
                androidCameraManager.getCameraCharacteristics((session as CaptureSessionController).cameraId)
                    .get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)?.let { it >= 1 } ==
                true
    }

    suspend fun cancelMetering() {
        if (!hasFocusDistance) return
        try {
            lock.withLock {
                // Only sends the cancel trigger; any AF region already set stays in place.
                session.openCamera { request ->
                    request.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
                }
            }
        } catch (e: CameraException) {
        }
    }

    suspend fun resetMetering() {
        if (!hasFocusDistance) return
        try {
            lock.withLock {
                // Clears the AF regions first, then returns the trigger to idle.
                session.closeCamera { request ->
                    request.set(CaptureRequest.CONTROL_AF_REGIONS, null)
                }

                session.openCamera { request ->
                    request.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
                }
            }
        } catch (e: CameraException) {
        }
    }

}
