/*
 * All four calls suspend: the first-frame call yields a Duration, the before and after calls a
 * CaptureResult, and the drain nothing.
 */
package app.capture2

import timing.Duration

/**
 * The frames of one submitted capture (CaptureSequence): when the first frame is due, its images
 * before and after, and the draining of all of them.
 */
interface FrameSource {
    suspend fun captureFirstFrame(): Duration

    suspend fun processAllFrames()

    suspend fun captureBeforeFrames(): CaptureResult

    suspend fun captureAfterFrames(): CaptureResult
}
