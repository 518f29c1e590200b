/*
 * Measures the sensor at a list of frame durations. Each measurement opens a calibration capturer
 * through the frame scheduler at the lowest supported ISO, with the frame duration as shutter
 * speed, and runs sampleFrame to get an EnergyGroup. measureAll does one warm-up measurement, then
 * measures each duration in order, logs the results, and rethrows camera errors as
 * TransientFailure.
 */
package app.camera.capture

import android.hardware.camera2.CameraManager
import app.camera2.CameraException
import app.camera.failure.CameraResultException
import app.capture2.FrameScheduler
import characteristics.sensitivityRange
import com.renrirel.capture.calibration.FeatureCalibration
import exposure.toShutterSpeed
import app.camera.failure.CameraFailure
import app.camera.failure.TransientFailure
import app.logging.FeatureLogger
import app.logging.LogLevel
import scheduling.withCalibrationCapturer
import settings.CaptureSettings
import timing.Duration

/**
 * Samples the sensor at different shutter speeds.
 */
class SensorSampler(
  androidCameraManager: CameraManager,
  private val frameScheduler: FrameScheduler,
  cameraId: String
) {
  /**
   * Read once at construction; a missing range makes the constructor throw CameraFailure.
   */
  private val isoRange: ClosedRange<Int> =
    androidCameraManager.sensitivityRange(cameraId) ?: throw CameraFailure("Iso range is empty")

  /**
   * Samples each of the given frame durations. The first duration is sampled once more beforehand and
   * that result is discarded.
   */
  suspend fun measureAll(frameDurations: List<Duration>): List<EnergyGroup> =
    try {
      // An empty list makes first() throw NoSuchElementException, which none of the catch clauses
      // below handle.
      measureDuration(frameDurations.first())
      frameDurations
        .map { measureDuration(it) }
        .also(::logSamples)
    } catch (e: CameraResultException) {
      throw TransientFailure(e)
    } catch (e: CameraException) {
      throw TransientFailure(e)
    } catch (e: IllegalStateException) {
      throw TransientFailure(e)
    }

  /**
   * isoRange.start is the range's lowest ISO.
   */
  suspend fun measureDuration(frameDuration: Duration): EnergyGroup =
    frameScheduler.withCalibrationCapturer(
      CaptureSettings(
        iso = isoRange.start,
        shutterSpeed = frameDuration.toShutterSpeed()
      )
    ) {
      sampleFrame(frameDuration)
    }

  fun logSamples(samples: List<EnergyGroup>) {
    FeatureLogger.instance.logAll(
      FeatureCalibration.instance,
      LogLevel.Debug
    ) { samples.sampleLogMessage() }
  }
}
