/*
 * Fans the camera session's per-request callbacks out to per-request FrameCaptureCallbacks, so one
 * CaptureCallback can serve a whole burst. Each of the five overridden events looks up its request
 * in entries and forwards the event with the same arguments. Events that are not overridden keep
 * the base class's empty behaviour.
 */
package app.capture2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface

/**
 * The capture callback of one submitted burst (CaptureOperationBase.buildRequests): hands each
 * event of a request on to the frame callback built with that request, found by identity among
 * [entries]. [kind] is the burst kind the caller passes (0 for every burst it submits).
 */
class EnergyGroup(
    val entries: List<Pair<CaptureRequest, FrameCaptureCallback>>,
    val kind: Int
) : CameraCaptureSession.CaptureCallback() {

    /**
     * Matches by reference rather than equals, so the exact CaptureRequest object built with each
     * callback is needed. If a request appears twice the first entry wins, and an unknown request
     * finds null.
     */
    private fun callbackOf(request: CaptureRequest): FrameCaptureCallback? =
        entries.firstOrNull { it.first === request }?.second

    /**
     * Every override uses the null-safe call, so an event for a request not in entries is dropped
     * without effect.
     */
    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
        callbackOf(request)?.onCaptureStarted(session, request, timestamp, frameNumber)
    }

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
        callbackOf(request)?.onCaptureProgressed(session, request, partialResult)
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        callbackOf(request)?.onCaptureCompleted(session, request, result)
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        callbackOf(request)?.onCaptureFailed(session, request, failure)
    }

    override fun onCaptureBufferLost(session: CameraCaptureSession, request: CaptureRequest, target: Surface, frameNumber: Long) {
        callbackOf(request)?.onCaptureBufferLost(session, request, target, frameNumber)
    }
}
