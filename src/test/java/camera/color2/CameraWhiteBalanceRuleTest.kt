/*
 * Builds a CameraColorProcessor over a CalibrationRepository, injecting only combinedState by
 * reflection; it holds colour calibration states per camera id. The main test turns two
 * temperature/tint settings into ManualWhiteBalance and builds a camera neutral from the inverse
 * red and blue gains. It asks estimateWhitePoint for that neutral and expects the original setting
 * back. It also checks that each transform row sums to about 1 and that every entry lies on a
 * 1/1024 grid. The other test reaches the uncalibrated paths with an empty map and a null neutral.
 */
package camera.color2

import app.calibration.CalibrationData
import app.calibration.CalibrationRepository
import camera.calibration.CameraSettingsLookup
import camera.color.ColorConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import matrices.Matrix3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import vectors.Vector3

/**
 * The camera's white balance (CameraColorProcessor over the calibration CameraSettingsLookup
 * gives): a set temperature/tint becomes manual RGGB gains green/red, 1, 1, green/blue of that
 * white seen by the camera, interpolated between the two calibrations; the camera's neutral point
 * is turned back into the same temperature and tint; the colour transform keeps a balanced white
 * white (sRGB 1, 1, 1) in steps of 1/1024. A camera without calibration gets auto white balance
 * and no estimate.
 */
class CameraWhiteBalanceRuleTest {

    /**
     * m passes the nine values to Matrix3 in the order given.
     */
    private fun m(vararg v: Double) = Matrix3(v)

    /**
     * Both calibrations share this forward matrix, so only their colour matrices differ.
     */
    private val forward = m(0.61, 0.28, 0.07, 0.24, 0.71, 0.05, 0.03, 0.09, 0.70)
    private val tungsten = ColorConfiguration(2856.0, m(0.92, -0.31, -0.09, -0.41, 1.22, 0.19, -0.06, 0.16, 0.58), m(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0), forward)
    private val daylight = ColorConfiguration(6504.0, m(0.71, -0.19, -0.06, -0.46, 1.26, 0.21, -0.11, 0.22, 0.69), m(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0), forward)

    /**
     * colors maps camera id to ItemState and goes in CalibrationData's first argument; the other
     * maps are empty and the last value is null.
     */
    private fun processor(colors: Map<String, ItemState>): CameraColorProcessor {
        // The repository is built without its cloud and storage sources; only its state is read.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val repository = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CalibrationRepository::class.java)
        CalibrationRepository::class.java.getField("combinedState").apply { isAccessible = true }
            .set(repository, MutableStateFlow(CalibrationData(colors, emptyMap<Any, Any>(), emptyMap<Any, Any>(), null)))
        return CameraColorProcessor(CameraSettingsLookup(repository as CalibrationRepository))
    }

    @Test
    fun manualBalanceRoundTripsThroughTheCameraNeutral() {
        val color = processor(mapOf("0" to ItemStateActive(daylight, tungsten)))
        for ((kelvin, tint) in listOf(3200 to 0, 5000 to 10)) {
            val manual = color.createColorCorrection("0", kelvin, tint) as ManualWhiteBalance
            val gains = manual.gains
            assertEquals(1f, gains.greenEven, 0f)
            assertEquals(1f, gains.greenOdd, 0f)

            // Gains of green/red and green/blue with green at 1 mean the camera saw red as 1/red
            // and blue as 1/blue for this white. That is the neutral it would report.
            val neutral = Vector3(doubleArrayOf(1.0 / gains.red, 1.0, 1.0 / gains.blue))
            val estimate = color.estimateWhitePoint("0", neutral)!!
            // The temperature must come back within 1%, which is ±32 K at 3200 and ±50 K at 5000.
            // The tint must come back within 1 unit.
            assertEquals(kelvin.toDouble(), estimate.temperature.value.toDouble(), kelvin * 0.01)
            assertEquals(tint.toDouble(), estimate.tint.toDouble(), 1.0)

            val transform = manual.colorMatrix
            for (row in 0..2) {
                // A row summed over its columns is that output channel's response to (1, 1, 1),
                // which a balanced white must bring to 1.
                val white = (0..2).sumOf { col -> transform.getElement(col, row).toDouble() }
                assertEquals(1.0, white, 0.01)
                (0..2).forEach { col -> val e = transform.getElement(col, row).toDouble() * 1024; assertEquals(Math.rint(e), e, 1e-9) }
            }
        }
    }

    @Test
    fun uncalibratedCameraStaysOnAuto() {
        val color = processor(emptyMap())
        // Camera "1" has no calibration. assertSame shows the shared AutoWhiteBalance.INSTANCE is
        // returned, not a manual balance.
        assertSame(AutoWhiteBalance.INSTANCE, color.createColorCorrection("1", 5000, 0))
        assertNull(color.estimateWhitePoint("1", Vector3(doubleArrayOf(0.5, 1.0, 0.6))))
        // Even a calibrated camera gives no estimate when the neutral is null.
        assertNull(processor(mapOf("0" to ItemStateActive(daylight, tungsten))).estimateWhitePoint("0", null))
    }
}
