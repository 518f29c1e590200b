package app.capture2

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.os.Handler
import app.camera2.CaptureListener
import app.camera2.RequestSettings
import app.exposure.ShutterSpeed
import camera.ImageConfiguration
import kotlin.coroutines.Continuation
import app.camera2.CameraOperations
import app.camera2.ImageSession as CameraStream
import app.camera2.CaptureSessionController as DefaultCameraSession
import app.camera2.ImageListener
import clock.MasterClock as TimeProvider
import timing.Duration as TimeSpan
import java.util.concurrent.ConcurrentLinkedDeque
import android.hardware.camera2.CaptureResult
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import checks.Preconditions
import app.frame.FrameRequest
import kotlinx.coroutines.flow.Flow
import config.ConfigSelector.durationFromLong as timeSpanOf

class CaptureSessionController(
    val timeProvider: TimeProvider,
    val operationFactory: CaptureBatchFactory,
    val cameraHandler: Handler,
    val session: CameraOperations
) : FrameScheduler {

    /**
     * Coroutine dispatcher on the camera handler, so code run through it stays on the camera
     * thread.
     */
    val scope: HandlerDispatcher = cameraHandler.asCoroutineDispatcher()
    val sensorFrameDurationRange: Flow<*> =
        Preconditions.mapCaptureResults(session) { result: TotalCaptureResult -> Pair(result.sequenceId, result.frameNumber) }
    val exposureCompensationRange: Flow<*> =
        Preconditions.mapCaptureResults(session) { result: TotalCaptureResult -> timeSpanOf(result.get(CaptureResult.SENSOR_TIMESTAMP)!!, 1) }

    val pendingOperations = ConcurrentLinkedDeque<CaptureBatch>()

    init {
        // Any parameter update drops every pending batch from the deque; the batches themselves
        // are not closed here.
        session.addCallback(BatchResultListener())
    }

    // Points the selected streams at the capture configuration while the block runs,
    // then restores each stream's previous configuration.
    override suspend fun execute(
        operation: FrameRequest,
        frameProvider: FrameFilter,
        block: suspend (Any?) -> Any?
    ): Any? {
        // The cast throws ClassCastException when the session is not a DefaultCameraSession.
        val streamIds = (session as DefaultCameraSession).configuration.imageSurfaces
            .filterIsInstance<CameraStream>()
            .map { it.imageConfiguration }
        val selectedIds = frameProvider.filter(streamIds)
        // Streams are looked up again by id, so only output streams whose id was returned by the
        // selector are reconfigured.
        val selected = (session as DefaultCameraSession).configuration.imageSurfaces
            .filterIsInstance<CameraStream>()
            .filter { selectedIds.contains(it.imageConfiguration) }

        val captureConfiguration = { stream: CameraStream ->
            ImageListener(cameraHandler) { image: Image -> deliverImage(stream.imageConfiguration, image) }
        }
        val applyParameters = { builder: RequestSettings ->
            for ((key, value) in operation.extras) {
                builder[key] = value
            }
            // The request's ISO and exposure time override any further value; auto-exposure is off
            // so that they apply.
            builder[CaptureRequest.CONTROL_AE_MODE] = CameraMetadata.CONTROL_AE_MODE_OFF
            builder[CaptureRequest.SENSOR_SENSITIVITY] = operation.iso
            builder[CaptureRequest.SENSOR_EXPOSURE_TIME] = (operation.exposureCompensation as ShutterSpeed).duration.toLong()
        }

        // Saved before any change so the finally block can restore each stream by its position in
        // the list.
        val previousConfigurations = selected.map { it.imageListener }
        for (stream in selected) {
            stream.imageListener = captureConfiguration(stream)
        }
        // Restoring in finally puts the previous configurations back even when reconfigure or the
        // block throws.
        try {
            return (session as DefaultCameraSession).startBurst(selected.map { it.surface }, applyParameters, captureStep {
                block(selected)
            })
        } finally {
            selected.forEachIndexed { index, stream ->
                stream.imageListener = previousConfigurations[index]
            }
        }
    }

    // Time between the results of two batches that are submitted together.
    suspend fun measureCaptureDelay(count: Int): TimeSpan {
        val cameraInfo = (session as DefaultCameraSession).cameraInfo
        val firstBatch = operationFactory.createBatch(
            cameraInfo,
            listOf(),
            AlwaysTrueCondition.INSTANCE,
            count
        ) { batch -> removeOperation(batch) }

        val secondBatch = operationFactory.createBatch(
            cameraInfo,
            listOf(),
            AlwaysTrueCondition.INSTANCE,
            count
        ) { batch -> removeOperation(batch) }

        val batches = listOf(firstBatch, secondBatch)
        withContext(scope) {
            // Both batches are queued and closed on the camera dispatcher, so they are handled
            // back to back on one thread.
            pendingOperations.addAll(batches)
            for (batch in batches) {
                closeOperation(batch)
            }
        }

        // The second batch's result is awaited first; the span is second timestamp minus first,
        // and it is negative if the first result came later.
        val timeAfterDelta = (secondBatch.resultChannel.await() as TotalCaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)!!
        val timeBeforeDelta = (firstBatch.resultChannel.await() as TotalCaptureResult)

        return timeSpanOf(timeAfterDelta - timeBeforeDelta.get(CaptureResult.SENSOR_TIMESTAMP)!!, 1)
    }

    // Waits for the batch and closes its images; failures are ignored.
    suspend fun closeOperation(operation: CaptureBatch) {
        // Any exception while capturing or closing images is swallowed, so a failed batch still
        // lets the caller continue.
        try {
            for (image in (operation.imageChannel.await() as CompletedCaptureResult).images as List<CapturedImage>) {
                image.image.close()
            }
        } catch (e: Exception) {
        }
    }

    fun removeOperation(operation: CaptureBatch) {
        pendingOperations.remove(operation)
    }

    /**
     * Gives an image of a capture stream to the first pending batch that waits for that stream's
     * image and whose condition accepts the image's sensor time; an image no batch takes is closed.
     */
    fun deliverImage(configuration: ImageConfiguration, image: Image) {
        val time = timeSpanOf(image.timestamp, 1)
        val batch = pendingOperations.firstOrNull { batch ->
            batch.configurations.contains(configuration) &&
                batch.images.none { it.configuration == configuration } &&
                batch.condition.matches(time)
        }
        if (batch == null) {
            image.close()
        } else {
            batch.images.add(CapturedImage(image, configuration))
            batch.emitResult()
        }
    }

    /**
     * The image listener body for one capture stream (dispatch.ImageRouter kind 5): hands the
     * stream's image on to [deliverImage] under the stream's configuration.
     */
    fun onImageAvailable(stream: CameraStream, image: Image) {
        deliverImage(stream.imageConfiguration, image)
    }

    /**
     * Hands each completed capture result to the first pending batch still without one whose
     * condition accepts the frame's sensor time; when the session ends, drops every pending batch
     * (the batches themselves are not closed here).
     */
    inner class BatchResultListener : CaptureListener() {
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            val timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP) ?: return
            val time = timeSpanOf(timestamp, 1)
            val batch = pendingOperations.firstOrNull { it.latestResult == null && it.condition.matches(time) } ?: return
            batch.latestResult = result
            batch.resultChannel.complete(result)
            batch.emitResult()
        }

        override fun onFinished() {
            pendingOperations.clear()
        }
    }

    /** The burst step in the form the session's startBurst takes: a suspending function of the sequence id. */
    @Suppress("UNCHECKED_CAST")
    private fun captureStep(step: suspend (Int) -> Any?): Function2<Int, Continuation<Any?>, Any?> =
        step as Function2<Int, Continuation<Any?>, Any?>

    /**
     * Static forms of the controller's suspending steps, as the capture steps that hold a
     * controller call them (FrameCaptureOperation.runTimedCapture / closeOperation).
     */
    companion object {
        /** The time between the results of two batches submitted together ([measureCaptureDelay]). */
        @JvmStatic
        suspend fun runTimedCapture(controller: CaptureSessionController, count: Int): TimeSpan =
            controller.measureCaptureDelay(count)

        /** Waits for [operation] and closes its images ([closeOperation] of [controller]). */
        @JvmStatic
        suspend fun closeOperation(controller: CaptureSessionController, operation: CaptureBatch) {
            controller.closeOperation(operation)
        }
    }
}
