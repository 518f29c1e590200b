/*
 * Runs once a frame index is given. It waits until the sensor frame-duration flow reports a pair
 * whose first element equals that index. It then times a capture for that index and passes the
 * resulting ExposureSequence to the next step.
 */
package app.capture2

import app.camera2.ImageSession
import kotlinx.coroutines.flow.first

class CaptureFlowContinuation(
    private val operation: FrameCaptureOperation,
    private val next: suspend (ExposureSequence) -> Any?,
    private val targets: List<ImageSession>
) : suspend (Int) -> Any? {
    override suspend fun invoke(frameIndex: Int): Any? {
        val frameDurations = operation.sensorFrameDurationRange
        val matchingFrames = GuardedFlow(frameDurations, frameIndex, 0)
        val laterFrames = GuardedFlow(matchingFrames, 3, 1)
        // This suspends until the filtered flow yields its first value. The inner GuardedFlow
        // passes on only Pair values whose first element equals frameIndex, so a non-Pair emission
        // fails with a ClassCastException. Target configurations are read only after this wait.
        laterFrames.first()
        val configurations = targets.map { it.getImageConfiguration() }
        val frameDuration = FrameCaptureOperation.runTimedCapture(operation, frameIndex)
        val sequence = ExposureSequence(operation, configurations, frameDuration, frameIndex)
        return next.invoke(sequence)
    }
}
