package app.calibration2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Timeouts of the calibration screen.
 */
object CalibrationTimeouts {
    /** How long calibration waits for a connected flash before it fails with NoFlashConnected. */
    val flashConnection: Duration = 5.seconds
}
