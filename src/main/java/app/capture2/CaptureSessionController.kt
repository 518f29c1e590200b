package app.capture2

import android.hardware.camera2.CaptureRequest
import android.os.Handler
import app.camera2.CameraOperations
import camera.CameraStream
import camera.DefaultCameraSession
import camera.StreamConfiguration
import clock.TimeProvider
import duration.TimeSpan
import java.util.concurrent.ConcurrentLinkedDeque
import keys.CameraKeys
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import params.require
import request.FrameRequest
import state.ParameterState
import timing.timeSpanOf

class CaptureSessionController(
    val timeProvider: TimeProvider,
    val operationFactory: CaptureBatchFactory,
    val cameraHandler: Handler,
    val session: CameraOperations
) : FrameProvider {

    /**
     * Coroutine dispatcher on the camera handler, so code run through it stays on the camera
     * thread.
     */
    val scope: HandlerDispatcher = cameraHandler.asCoroutineDispatcher()
    val sensorFrameDurationRange: ParameterState =
        session.require(CameraKeys.SENSOR_FRAME_DURATION_RANGE)
    val exposureCompensationRange: ParameterState =
        session.require(CameraKeys.EXPOSURE_COMPENSATION_RANGE)

    val pendingOperations = ConcurrentLinkedDeque<CaptureBatch>()

    init {
        // Any parameter update drops every pending batch from the deque; the batches themselves
        // are not closed here.
        session.addParameterUpdateListener { pendingOperations.clear() }
    }

    // Points the selected streams at the capture configuration while the block runs,
    // then restores each stream's previous configuration.
    override suspend fun <T> captureBurst(
        operation: FrameRequest,
        frameProvider: StreamSelector,
        block: suspend (List<CameraStream>) -> T
    ): T {
        // The cast throws ClassCastException when the session is not a DefaultCameraSession.
        val streamIds = (session as DefaultCameraSession).outputs.all()
            .filterIsInstance<CameraStream>()
            .map { it.id }
        val selectedIds = frameProvider.select(streamIds)
        // Streams are looked up again by id, so only output streams whose id was returned by the
        // selector are reconfigured.
        val selected = (session as DefaultCameraSession).outputs.all()
            .filterIsInstance<CameraStream>()
            .filter { selectedIds.contains(it.id) }

        val captureConfiguration = { stream: CameraStream ->
            StreamConfiguration.forCapture(stream, cameraHandler)
        }
        val applyParameters = { builder: CaptureRequest.Builder ->
            for ((key, value) in operation.map) {
                builder[key] = value
            }
        }

        // Saved before any change so the finally block can restore each stream by its position in
        // the list.
        val previousConfigurations = selected.map { it.configuration }
        for (stream in selected) {
            stream.configuration = captureConfiguration(stream)
        }
        // Restoring in finally puts the previous configurations back even when reconfigure or the
        // block throws.
        try {
            return session.reconfigure(selected.map { it.target }, applyParameters) {
                block(selected)
            }
        } finally {
            selected.forEachIndexed { index, stream ->
                stream.configuration = previousConfigurations[index]
            }
        }
    }

    // Time between the results of two batches that are submitted together.
    suspend fun measureCaptureDelay(count: Int): TimeSpan {
        val cameraInfo = (session as DefaultCameraSession).cameraInfo
        val firstBatch = operationFactory.createBatch(
            cameraInfo,
            listOf(),
            CaptureCondition.AlwaysTrue,
            count
        ) { batch -> removeOperation(batch) }

        val secondBatch = operationFactory.createBatch(
            cameraInfo,
            listOf(),
            CaptureCondition.AlwaysTrue,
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
        val timeAfterDelta = secondBatch.result.awaitResult().timestamp
        val timeBeforeDelta = firstBatch.result.awaitResult()

        return timeSpanOf(timeAfterDelta - timeBeforeDelta.timestamp, 1)
    }

    // Waits for the batch and closes its images; failures are ignored.
    suspend fun closeOperation(operation: CaptureBatch) {
        // Any exception while capturing or closing images is swallowed, so a failed batch still
        // lets the caller continue.
        try {
            for (image in operation.capture().images) {
                image.image.close()
            }
        } catch (e: Exception) {
        }
    }

    fun removeOperation(operation: CaptureBatch) {
        pendingOperations.remove(operation)
    }
}
