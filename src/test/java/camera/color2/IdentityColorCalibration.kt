/*
 * Creates a CalibrationRepository without running its constructor and injects a combinedState
 * flow. The flow holds camera "0"'s 5000 K calibration, with identity colour, calibration and
 * forward matrices and null as ItemStateActive's second argument. The repository is wrapped in
 * CameraSettingsLookup and CameraColorProcessor, and each call builds a new repository and
 * processor.
 */
package camera.color2

import app.calibration.CalibrationData
import app.calibration.CalibrationRepository
import camera.calibration.CameraSettingsLookup
import camera.color.ColorConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import matrices.Matrix3

/**
 * Test support: the colour processor of a camera "0" whose colour calibration is the identity
 * (camera RGB = XYZ), held as CalibrationRepository holds it, so gains show the white's
 * chromaticity directly.
 */
internal fun identityCalibratedColorProcessor(): CameraColorProcessor {
    val identity = Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0))
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val repository = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CalibrationRepository::class.java)
    // With null as the second calibration, this one applies at every temperature, since
    // ColorMath.interpolate returns its first argument when the second is null.
    val calibration = ItemStateActive(ColorConfiguration(5000.0, identity, identity, identity), null)
    // getField finds public fields only; the readout and third maps are empty.
    CalibrationRepository::class.java.getField("combinedState").apply { isAccessible = true }
        .set(repository, MutableStateFlow(CalibrationData(mapOf("0" to calibration), emptyMap<Any, Any>(), emptyMap<Any, Any>(), null)))
    return CameraColorProcessor(CameraSettingsLookup(repository as CalibrationRepository))
}
