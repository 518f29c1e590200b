package com.renrirel.capture.calibration.repository.source

import androidx.annotation.Keep

/**
 * A camera's two colour configurations as the cloud database stores them; either may be missing.
 */
@Keep
data class FirebaseDngCameraConfiguration(
    val configuration1: FirebaseColorConfiguration? = null,
    val configuration2: FirebaseColorConfiguration? = null,
) {
    /** One colour configuration: its temperature and its row-major 3x3 colour and forward matrices. */
    @Keep
    data class FirebaseColorConfiguration(
        val temperature: Double? = null,
        val colorMatrix: List<Double>? = null,
        val forwardMatrix: List<Double>? = null,
    )
}

/**
 * How a camera's frame durations can be set, as the cloud database stores it; which fields are
 * needed depends on type.
 */
@Keep
data class FirebaseFrameDurationSupport(
    val type: FirebaseFrameDurationSupportType? = null,
    val frameTimestampDelayNs: Long? = null,
    val supportedFrameDurationsNs: List<Long>? = null,
    val frameOverheadNs: Long? = null,
    val framesToSkip: Int? = null,
)
