/*
 * Holds the submitted jobs of one capture stream. It projects the time of the frame after the
 * stream from the first job's timestamp, runs every job to release images, and exposes the
 * captures of the first and last jobs.
 */
package app.capture2

import timing.Duration as TimeSpan
import config.ConfigSelector.durationFromLong as timeSpanOf

class CaptureSequence(
    val captureFirst: CaptureJob,
    val timeStep: TimeSpan,
    val count: Int,
    val captureLast: CaptureJob,
    val processAll: List<CaptureJob>,
    val controller: ImageCaptureOperation
) : FrameSource {

    override suspend fun captureFirstFrame(): TimeSpan {
        val firstFrame = captureFirst.resultChannel.await() as LinkStatus
        // Timestamp of the first frame moved [count] + 1 frame steps ahead.
        return timeSpanOf(firstFrame.timestamp, 1).plus(
            timeStep.times(count + 1)
        )
    }

    override suspend fun processAllFrames() {
        for (process in processAll) {
            controller.runOperation(process)
        }
    }

    override suspend fun captureBeforeFrames(): CaptureResult {
        return captureFirst.capture()
    }

    override suspend fun captureAfterFrames(): CaptureResult {
        return captureLast.capture()
    }
}
