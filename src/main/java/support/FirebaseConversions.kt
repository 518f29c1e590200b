/*
 * Converts between cloud records and app models. toLinkedMap strips the "camera-" prefix while
 * keeping entry order: "camera-0" becomes "0", a key without the prefix stays as it is, and if two
 * keys reduce to the same id, the later one wins. toFirebaseDeviceCharacteristics copies frameRate
 * and hasStableFrameRate, then turns the frame duration support into its cloud type with the
 * timestamp delay in long form. The specific kind also carries each supported duration, the fixed
 * kind carries the frame overhead in nanoseconds, and any other support becomes NotSupported with
 * no further fields.
 */
package support

import app.camera2.AnyDurationSupported
import app.camera2.DeviceCharacteristics
import app.camera2.FixedDurationSupported
import app.camera2.SpecificDurationsSupported
import camera.color.ColorConfiguration
import com.renrirel.capture.calibration.repository.source.FirebaseDeviceCharacteristics
import com.renrirel.capture.calibration.repository.source.FirebaseDngCameraConfiguration
import com.renrirel.capture.calibration.repository.source.FirebaseFrameDurationSupport
import com.renrirel.capture.calibration.repository.source.FirebaseFrameDurationSupportType
import matrices.Matrix3

/**
 * A copy of a cloud record's per-camera map keyed by camera id, in its order: the record keeps each
 * camera under "camera-" and its id (ReadoutTimeUploader).
 */
fun <V> Map<String, V>.toLinkedMap(): LinkedHashMap<String, V> =
    mapKeysTo(LinkedHashMap()) { it.key.removePrefix("camera-") }

/**
 * The colour configuration of a cloud record, or null when a field is missing. The record carries
 * no camera calibration matrix, so it is the identity, as DNG takes a missing CameraCalibration.
 */
fun FirebaseDngCameraConfiguration.FirebaseColorConfiguration.toColorConfiguration(): ColorConfiguration? {
    // Each of the three required fields returns null early if it is missing, so a partial record
    // never yields a partial configuration.
    val temperature = temperature ?: return null
    val colorMatrix = colorMatrix ?: return null
    val forwardMatrix = forwardMatrix ?: return null
    // Argument order: temperature, colour matrix, calibration, then forward matrix. The nine
    // literal values form a 3x3 identity: ones on the diagonal, zeros elsewhere.
    return ColorConfiguration(
        temperature,
        Matrix3(colorMatrix.toDoubleArray()),
        Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)),
        Matrix3(forwardMatrix.toDoubleArray()),
    )
}

/** The cloud form of a camera's device characteristics, the shape FirebaseDeviceCharacteristics reads. */
fun DeviceCharacteristics.toFirebaseDeviceCharacteristics() =
    FirebaseDeviceCharacteristics(
        frameRate,
        hasStableFrameRate,
        when (val support = frameDurationSupport) {
          is AnyDurationSupported ->
              FirebaseFrameDurationSupport(
                  FirebaseFrameDurationSupportType.AnyDuration,
                  support.frameTimestampDelay.toLong(),
                  framesToSkip = support.framesToSkip)
          is SpecificDurationsSupported ->
              FirebaseFrameDurationSupport(
                  FirebaseFrameDurationSupportType.SpecificDurations,
                  support.frameTimestampDelay.toLong(),
                  support.supportedFrameDurations.map { (it as timing.Duration).toLong() },
                  framesToSkip = support.framesToSkip)
          is FixedDurationSupported ->
              FirebaseFrameDurationSupport(
                  FirebaseFrameDurationSupportType.FixedDuration,
                  support.frameTimestampDelay.toLong(),
                  frameOverheadNs = support.frameOverhead.toLong(),
                  framesToSkip = support.framesToSkip)
          else -> FirebaseFrameDurationSupport(FirebaseFrameDurationSupportType.NotSupported)
        },
    )
