package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep

/**
 * A readout time as the cloud database stores it: the shutter time and the readout time in
 * nanoseconds. The defaults let the database build it before setting the fields.
 */
@Keep
data class FirebaseReadoutTime(
    val shutterNs: Long? = null,
    val readoutTimeNs: Long? = null,
)
