/*
 * Mirrors per-device frame timing settings from stored calibration and turns them into
 * DeviceCharacteristics. The conversion yields null when any of the three top-level fields is
 * missing. Otherwise it maps the frame duration record onto one of four FrameDurationSupport kinds
 * by its type, falling back to no support when fields that kind requires are absent.
 */
package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep
import durations.nanoseconds
import app.camera2.AnyDurationSupported
import session.DeviceCharacteristics
import app.camera2.FixedDurationSupported
import app.camera2.FrameDurationSupport
import app.camera2.NoDurationSupported
import app.camera2.SpecificDurationsSupported

@Keep
data class FirebaseDeviceCharacteristics(
    val frameRate: Int? = null,
    val hasStableFrameRate: Boolean? = null,
    val frameDurationSupport: FirebaseFrameDurationSupport? = null,
) {

  fun toDeviceCharacteristics(): DeviceCharacteristics? {
    // All three fields must be present. A null result lets FirebaseCalibrationData drop this
    // device entry rather than fail the whole conversion.
    if (frameRate == null || hasStableFrameRate == null || frameDurationSupport == null)
        return null
    return DeviceCharacteristics(
        /* frameRate = */ frameRate,
        /* hasStableFrameRate = */ hasStableFrameRate,
        /* frameDurationSupport = */ frameDurationSupport.convert())
  }

  /**
   * Branches are tested in order and the first match wins. Every supported kind defaults
   * framesToSkip to 0 when it is absent.
   */
  private fun FirebaseFrameDurationSupport.convert(): FrameDurationSupport =
      when {
        type == FirebaseFrameDurationSupportType.NotSupported -> NoDurationSupported.instance
        // AnyDuration without frameTimestampDelayNs falls through to the else branch and becomes
        // NoDurationSupported.
        type == FirebaseFrameDurationSupportType.AnyDuration && frameTimestampDelayNs != null -> {
          AnyDurationSupported(
              /* frameTimestampDelay = */ frameTimestampDelayNs.nanoseconds,
              /* framesToSkip = */ framesToSkip ?: 0,
          )
        }
        // This branch needs both the delay and the list. Each listed value, such as 33333333, is
        // converted to a nanosecond duration in its original order.
        type == FirebaseFrameDurationSupportType.SpecificDurations &&
            frameTimestampDelayNs != null &&
            supportedFrameDurationsNs != null -> {
          SpecificDurationsSupported(
              /* supportedFrameDurations = */ supportedFrameDurationsNs.map { it.nanoseconds },
              /* frameTimestampDelay = */ frameTimestampDelayNs.nanoseconds,
              /* framesToSkip = */ framesToSkip ?: 0)
        }
        // FixedDuration needs both frameOverheadNs and the delay. If either is missing, or the
        // type matches no branch, the else branch reports no duration support.
        type == FirebaseFrameDurationSupportType.FixedDuration &&
            frameOverheadNs != null &&
            frameTimestampDelayNs != null -> {
          FixedDurationSupported(
              /* frameOverhead = */ frameOverheadNs.nanoseconds,
              /* frameTimestampDelay = */ frameTimestampDelayNs.nanoseconds,
              /* framesToSkip = */ framesToSkip ?: 0)
        }
        else -> NoDurationSupported.instance
      }
}
