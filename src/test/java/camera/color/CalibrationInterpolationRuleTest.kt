/*
 * Checks ColorMath.interpolate at a middle temperature, beyond each end, and with a null second
 * calibration. The two ColorConfigurations use matrices whose entries rise by one per index, so a
 * single number describes each blended matrix.
 */
package camera.color

import matrices.Matrix3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The blend of two calibrations (ColorMath.interpolate, as the white balance calls it for a
 * temperature): colour, calibration and forward matrices are each mixed by inverse temperature
 * (mired), the lower-kelvin one weighted (1/T - 1/T2) / (1/T1 - 1/T2); outside the two
 * temperatures the nearer calibration is taken whole; with one calibration it is used as is.
 */
class CalibrationInterpolationRuleTest {

    /**
     * m(v) fills the nine entries with v, v+1, … v+8, so entry i minus i is the same for all nine.
     */
    private fun m(v: Double) = Matrix3(DoubleArray(9) { v + it })

    private val tungsten = ColorConfiguration(2856.0, m(0.0), m(100.0), m(200.0))
    /**
     * Every daylight entry is tungsten's plus 10, so a blend is tungsten plus 10 times daylight's
     * weight.
     */
    private val daylight = ColorConfiguration(6504.0, m(10.0), m(110.0), m(210.0))

    private fun assertBlend(expected: Double, actual: Matrix3) =
        (0..8).forEach { assertEquals(expected + it, actual.values[it], 1e-9) }

    @Test
    fun blendsByMiredAndClampsToTheNearerCalibration() {
        // 4000 K: the tungsten weight is 0.4901 by mired (0.686 by kelvin), so each entry is 5.099 above it.
        val w = (1 / 4000.0 - 1 / 6504.0) / (1 / 2856.0 - 1 / 6504.0)
        val mid = ColorMath.interpolate(tungsten, daylight, 4000.0)
        assertEquals(4000.0, mid.temperature, 0.0)
        assertEquals(0.4901, w, 1e-4)
        assertBlend(10 * (1 - w), mid.colorMatrix)
        assertBlend(100 + 10 * (1 - w), mid.calibrationMatrix)
        assertBlend(200 + 10 * (1 - w), mid.forwardMatrix)

        // Beyond either end the nearer calibration's matrices, not an extrapolation.
        val warm = ColorMath.interpolate(tungsten, daylight, 2000.0)
        assertBlend(0.0, warm.colorMatrix)
        assertBlend(200.0, warm.forwardMatrix)
        // 10000 K lies above 6504 K, so daylight's entries 10… and 110… come back.
        val cool = ColorMath.interpolate(tungsten, daylight, 10000.0)
        assertBlend(10.0, cool.colorMatrix)
        assertBlend(110.0, cool.calibrationMatrix)

        // A camera with one calibration: that one, whatever the temperature.
        assertSame(daylight, ColorMath.interpolate(daylight, null, 3000.0))
    }
}
