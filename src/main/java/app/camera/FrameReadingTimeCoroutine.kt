/*
 * Reads the rolling shutter skew from the metadata of one frame taken from the capture source and
 * converts it to a Duration.
 */
package app.camera

import android.hardware.camera2.CaptureResult
import app.camera.failure.CameraFailure
import app.capture2.CaptureSource
import conversion.toDuration
import timing.Duration

class FrameReadingTimeCoroutine( val input: CaptureSource) {
    suspend operator fun invoke(): Duration {
        val channel = input.acquireWaiter()
        try {
            val (_, meta) = channel.release()
            // A result without the skew key throws CameraFailure rather than returning a default.
            return meta[CaptureResult.SENSOR_ROLLING_SHUTTER_SKEW]?.let { skew ->
                skew.toDuration()
            } ?: throw CameraFailure("Unknown frame reading time")
        } finally {
            // The waiter is closed with a suspending call, also when reading fails
            channel.close()
        }
    }
}
