/*
 * Keeps one mutable preview capture request for an open camera session and resubmits it as the
 * repeating request whenever its settings, targets or listeners change. Changes are written into
 * the request builder while the mutex is held. Each captureFrame call then runs on the camera
 * dispatcher: it rebuilds the request, bumps the frame generation and attaches a callback built
 * from a snapshot of the registered listeners. White balance, tone curve, ad hoc settings and
 * bursts all follow this pattern of writing keys and then resubmitting. Bursts swap the preview
 * surface for the given surfaces, record the values they overwrite and put everything back
 * afterwards.
 */
package app.camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.util.Range
import android.view.Surface
import app.camera3.AutoWhiteBalance
import app.camera3.ManualWhiteBalance
import app.camera3.WhiteBalance
import camera.color2.AutoWhiteBalance as AutoColorResult
import camera.color2.CameraColorProcessor
import camera.color2.ManualWhiteBalance as ManualColorResult
import app.camera.characteristics.CameraMetadataKeys.b as computeFrameDurationRange
import app.camera2.JpegOrientationApplier as ConfigurationApplier
import app.camera2.CameraManagerHolder as FrameDurationRangeProvider
import app.camera2.SessionConfiguration2 as SessionConfiguration
import app.camera2.CameraOperations as SessionController
import app.camera2.CameraInformation as CameraInfo
import camera.CompositeCaptureCallback
import camera.threading.SensorDispatchers
import imaging.ToneCurve as ToneCurveSource
import imaging.ToneCurve.toTonemapCurve as buildToneCurve
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Camera info and the request builder are created eagerly at construction from the device, the
 * camera manager and the session configuration.
 */
internal class CaptureSessionController(
    val configurationApplier: ConfigurationApplier,
    private val cameraWbSettingsConverter: CameraColorProcessor,
    private val cameraDispatcher: CoroutineDispatcher,
    private val appDispatchers: SensorDispatchers,
    androidCameraManager: CameraManager,
    private val appScope: CoroutineScope,
    frameDurationRangeProvider: FrameDurationRangeProvider,
    private val androidCameraDevice: CameraDevice,
    @JvmField val androidSession: CameraCaptureSession,
    @JvmField val configuration: SessionConfiguration,
    )
     :
    SessionController() {

    /**
     * Checked together with closed before the deferred resubmission in addCallback; once either is
     * true, that resubmission is skipped.
     */
    @JvmField var released = false

    @JvmField var closed = false

    /**
     * Incremented by every captureFrame call. For example, a listener added at generation 4 is not
     * resubmitted by addCallback if another captureFrame ran first and moved the count to 5.
     */
    @JvmField var frameGeneration = 0

    val cameraId: String = androidCameraDevice.id

    val cameraInfo = CameraInfo(cameraId, androidCameraManager.getCameraCharacteristics(cameraId))

    /**
     * Insertion-ordered and free of duplicates; captureFrame copies it into a list, so additions
     * only reach the camera at the next submission.
     */
    @JvmField val listeners = LinkedHashSet<CaptureListener>()

    @JvmField val captureCallbacks = WeakHashMap<CaptureListener, Any>()

    private val previewSurface: Surface = configuration.previewSurface.surface

    private val requestBuilder =
        androidCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(previewSurface)
            // The AE target range has equal bounds, which pins the frame rate: a frameRate of 30
            // gives Range(30, 30). Contrast-curve tonemap mode is what lets the TONEMAP_CURVE
            // written by configureSession apply.
            val config = configuration.characteristics
            set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON)
            set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(config.frameRate, config.frameRate))
            set(CaptureRequest.TONEMAP_MODE, CameraMetadata.TONEMAP_MODE_CONTRAST_CURVE)
        }

    /**
     * Serializes builder writes with request submission; the two helper methods below only check
     * that the mutex is locked, not which coroutine holds it.
     */
    val lock = Mutex()

    /**
     * Computed once at construction, using the image configurations of only those image surfaces
     * that are ImageSession instances.
     */
    val frameDurationRange = computeFrameDurationRange(
        frameDurationRangeProvider.cameraManager,
        cameraId,
        configuration.imageSurfaces.filterIsInstance<ImageSession>().map { it.imageConfiguration }
    )

    override fun addCallback(listener: CaptureListener) {
        listeners.add(listener)
        // The generation is read before launching, so the block can tell whether any submission
        // happened in between.
        val value = frameGeneration
        appScope.launch(appDispatchers.ioDispatcher) {
            // The repeating request is submitted again so that its callback includes the new
            // listener, unless a later frame generation has done so or the session has ended.
            lock.withLock { if (value == frameGeneration && !released && !closed) captureFrame() }
        }
    }

    override suspend fun <T> startBurst(
        surfaces: List<Surface>,
        settings: RequestSettings.() -> Unit,
        capture: Function2<Int, Continuation<T>, Any?>,
    ): T {
        // The lock is held for the whole burst, so no other setting change or resubmission can
        // interleave until the preview request is back.
        lock.withLock {
            // The preview target is swapped for the burst surfaces until the capture is done.
            requestBuilder.removeTarget(previewSurface)
            val previousSettings = applySettingsAndAddTargets(surfaces) { settings() }
            try {
                // capture receives the sequence id that setRepeatingRequest returned for the
                // request aimed at the burst surfaces.
                @Suppress("UNCHECKED_CAST")
                return (capture as suspend (Int) -> T)(captureFrame())
            } finally {
                // Runs even when capture throws or is cancelled: overwritten keys get their old
                // values back and the burst surfaces are dropped before the preview target
                // returns.
                restoreSettingsAndRemoveTargets(surfaces, previousSettings)
                requestBuilder.addTarget(previewSurface)
                // NonCancellable lets this resubmission finish inside a cancelled coroutine, so
                // the repeating request does not stay aimed at the burst surfaces.
                withContext(NonCancellable) { captureFrame() }
            }
        }
    }

    override suspend fun openCamera(settings: RequestSettings.() -> Unit) {
        // Takes no lock and does not resubmit; the written values reach the camera with the next
        // captureFrame call.
        withContext(cameraDispatcher) {
            configurationApplier.apply(requestBuilder, settings)
        }
    }

    override suspend fun closeCamera(settings: RequestSettings.() -> Unit) {
        lock.withLock {
            // A key set twice keeps its last value, and unlike applySettingsAndAddTargets no
            // previous values are recorded.
            val values = LinkedHashMap<CaptureRequest.Key<*>, Any?>()
            settings(RequestSettings(values))
            for ((key, value) in values) {
                @Suppress("UNCHECKED_CAST")
                requestBuilder.set(key as CaptureRequest.Key<Any?>, value)
            }
            captureFrame()
        }
    }

    override suspend fun configureSession(toneCurve: ToneCurveSource, whiteBalance: WhiteBalance) {
        lock.withLock {
            // Auto white balance maps directly to the auto result; manual white balance is
            // converted for this camera id from its temperature value and tint.
            val colorResult = when (whiteBalance) {
                is AutoWhiteBalance -> AutoColorResult.INSTANCE
                is ManualWhiteBalance -> cameraWbSettingsConverter.createColorCorrection(
                    cameraId,
                    whiteBalance.configuration.temperature.value,
                    whiteBalance.configuration.tint
                )
                else -> throw NoWhenBranchMatchedException()
            }

            // Auto turns the camera's AWB on; manual turns it off and supplies explicit gains and
            // a transform matrix instead.
            when (colorResult) {
                is AutoColorResult -> {
                    requestBuilder.set(
                        CaptureRequest.CONTROL_AWB_MODE,
                        CameraMetadata.CONTROL_AWB_MODE_AUTO
                    )
                }

                is ManualColorResult -> {
                    requestBuilder.set(
                        CaptureRequest.CONTROL_AWB_MODE,
                        CameraMetadata.CONTROL_AWB_MODE_OFF
                    )
                    requestBuilder.set(
                        CaptureRequest.COLOR_CORRECTION_MODE,
                        CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX
                    )
                    requestBuilder.set(
                        CaptureRequest.COLOR_CORRECTION_GAINS,
                        colorResult.gains
                    )
                    requestBuilder.set(
                        CaptureRequest.COLOR_CORRECTION_TRANSFORM,
                        colorResult.colorMatrix
                    )
                }
            }
            // The tone curve is written on every call, whichever white balance branch ran.
            requestBuilder.set(
                CaptureRequest.TONEMAP_CURVE,
                buildToneCurve(toneCurve)
            )
            captureFrame()
        }
    }

    fun applySettingsAndAddTargets(
        surfaces: List<Surface>,
        settings: RequestSettings.() -> Unit,
    ): Map<CaptureRequest.Key<*>, Any?> {
        check(lock.isLocked)
        val values = LinkedHashMap<CaptureRequest.Key<*>, Any?>()
        settings(RequestSettings(values))
        // Old values are read before any write, and a key with no value yet is recorded as null.
        // For example, if the builder holds A for a key and settings set B, the returned map is
        // {key: A} and the builder now holds B.
        val previousSettings = values.keys.associateWith { requestBuilder.get(it) }
        for ((key, value) in values) {
            @Suppress("UNCHECKED_CAST")
            requestBuilder.set(key as CaptureRequest.Key<Any?>, value)
        }
        surfaces.forEach { requestBuilder.addTarget(it) }
        return previousSettings
    }

    fun restoreSettingsAndRemoveTargets(
        surfaces: List<Surface>,
        previousSettings: Map<CaptureRequest.Key<*>, Any?>,
    ) {
        check(lock.isLocked)

        previousSettings.forEach { (key, value) ->
            @Suppress("UNCHECKED_CAST")
            requestBuilder.set(key as CaptureRequest.Key<Any?>, value)
        }
        // Values are restored first and targets removed afterwards; re-adding the preview surface
        // is left to the caller.
        surfaces.forEach { requestBuilder.removeTarget(it) }
    }

    /**
     * Sets the JPEG orientation on [builder] through the applier, then writes the values that
     * [settings] sets.
     */
    private fun ConfigurationApplier.apply(builder: CaptureRequest.Builder, settings: RequestSettings.() -> Unit) {
        applyJpegOrientation(cameraId) { key: Any?, value: Any? ->
            @Suppress("UNCHECKED_CAST")
            builder.set(key as CaptureRequest.Key<Any?>, value)
        }
        // Settings are written after the orientation, so a key set by both ends up with the
        // settings value.
        val values = LinkedHashMap<CaptureRequest.Key<*>, Any?>()
        settings(RequestSettings(values))
        for ((key, value) in values) {
            @Suppress("UNCHECKED_CAST")
            builder.set(key as CaptureRequest.Key<Any?>, value)
        }
    }

    suspend fun captureFrame(): Int {
        return withContext(cameraDispatcher) {
            // The counter rises on the camera dispatcher just before submission, and the listener
            // set is copied at this moment. The returned int is the sequence id from
            // setRepeatingRequest.
            frameGeneration++
            androidSession.setRepeatingRequest(requestBuilder.build(), CompositeCaptureCallback(listeners.toList()), null)
        }
    }

    /** The opened camera device, for building capture requests of its own (see app.capture2.CaptureOperationBase). */
    val cameraDevice: CameraDevice
        get() = androidCameraDevice

    /**
     * Submits [requests] as one burst beside the repeating request, on the camera dispatcher;
     * [callback] gets the events of every request. Returns the burst's sequence id.
     */
    suspend fun submitBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback): Int {
        return withContext(cameraDispatcher) {
            // Runs on the same dispatcher as captureFrame, so burst submissions and
            // repeating-request updates are issued from one context.
            androidSession.captureBurst(requests, callback, null)
        }
    }
}
