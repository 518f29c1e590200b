package colormapping

import camera.color.ColorConfiguration
import com.renrirel.capture.calibration.repository.source.JsonDngCameraConfiguration
import matrices.Matrix3

/**
 * The colour configuration a calibration asset gives for one temperature. The asset carries no
 * camera calibration matrix, so it is the identity, as DNG takes a missing CameraCalibration.
 */
fun JsonDngCameraConfiguration.JsonColorConfiguration.toColorConfiguration(): ColorConfiguration =
    ColorConfiguration(
        temperature,
        Matrix3(colorMatrix.toDoubleArray()),
        Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)),
        Matrix3(forwardMatrix.toDoubleArray()),
    )
