package support

import camera.color.ColorConfiguration
import com.renrirel.capture.calibration.repository.source.FirebaseDngCameraConfiguration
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
    val temperature = temperature ?: return null
    val colorMatrix = colorMatrix ?: return null
    val forwardMatrix = forwardMatrix ?: return null
    return ColorConfiguration(
        temperature,
        Matrix3(colorMatrix.toDoubleArray()),
        Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)),
        Matrix3(forwardMatrix.toDoubleArray()),
    )
}
