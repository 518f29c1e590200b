/*
 * Carries shutter and readout durations in nanoseconds and converts them into a ReadoutTime.
 */
package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep
import app.calibration.ReadoutTime
import app.exposure.ShutterSpeeds.toShutterSpeed
import kotlinx.serialization.Serializable
import config.ConfigSelector.longToSeconds

@Keep
@Serializable
data class JsonReadoutTime(
    val shutterNs: Long,
    val readoutTimeNs: Long
) {

    fun toReadoutTime(): ReadoutTime {
        // Both values go through longToSeconds; only the shutter value is then mapped to a shutter
        // speed.
        return ReadoutTime(
            toShutterSpeed(longToSeconds(shutterNs)),
            longToSeconds(readoutTimeNs)
        )
    }
}
