package app.camera.capture

import android.hardware.camera2.CaptureResult
import android.os.SystemClock
import capture2.CalibrationStep
import durations.durationFromInt
import durations.durationFromLong
import timing.Duration

/**
 * Captures a short run of results at the given [frameDuration] and builds an [EnergyGroup] from their
 * timestamps and frame numbers. The capturer is always released, also on failure.
 */
internal suspend fun CalibrationStep.sampleFrame(frameDuration: Duration): EnergyGroup =
  capturer().run {
    try {
      val firstResultTime = awaitFirstResult()

      // This is read after the first result arrives, in elapsed-realtime nanoseconds, the same
      // clock base as the sensor timestamps it is compared with.
      val sampleRequestTime = durationFromLong(SystemClock.elapsedRealtimeNanos(), 1)

      val firstResult = capture()

      // A result without a sensor timestamp falls back to a zero duration instead of failing, so
      // the gap below is then computed against zero.
      val firstFrameDuration = firstResult.metadata
        .get(CaptureResult.SENSOR_TIMESTAMP)
        ?.let { durationFromLong(it, 1) } ?: durationFromInt(0, 3)

      val secondResult = awaitResult()
      val secondFrameDuration = secondResult.metadata
        .get(CaptureResult.SENSOR_TIMESTAMP)
        ?.let { durationFromLong(it, 1) } ?: durationFromInt(0, 3)

      // This takes the frame number of a later result, so the difference below counts frames
      // skipped between the two.
      val frameNumber = awaitResult().metadata.frameNumber

      // Frames that were not received between the two results.
      val thirdResultDelta = (frameNumber - secondResult.metadata.frameNumber) - 1

      val images = from(capture())
      val lastResult = from(awaitResult())

      EnergyGroup(
        frameDuration = frameDuration,
        images = images,
        firstResult = lastResult,
        prevNotReceivedFramesCount = thirdResultDelta.toInt(),
        actualFrameDuration = (secondFrameDuration - firstFrameDuration),
        gap = (sampleRequestTime - firstFrameDuration) - frameDuration
      )
    } finally {
      // This runs on success, failure and cancellation alike, so the capturer is never left held.
      release()
    }
  }
