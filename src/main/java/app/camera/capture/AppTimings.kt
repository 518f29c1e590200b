/*
 * Reads the session wait through a getter, so each read returns DefaultTimeouts.DEFAULT_TIMEOUT as
 * it stands at that moment.
 */
package app.camera.capture

import app.camera.DefaultTimeouts
import timing.Duration

/**
 * The timings CameraFrameCalibrator reads. [sessionTimeout] is the wait for a camera session,
 * [DefaultTimeouts.DEFAULT_TIMEOUT] (15 s): the same "Timeout waiting for camera session" waits
 * in MultiCameraCalibrator and CameraCalibrationService (timing.sessionTimeout) use it.
 */
object AppTimings {
    val sessionTimeout: Duration
        get() = DefaultTimeouts.DEFAULT_TIMEOUT
}
