/*
 * Runs hand-made ColorConfigurations through ColorMath.normalize. It checks the colour matrix's
 * response to D50 and where the forward matrix sends camera white. d50() applies a matrix to the
 * D50 white and returns the three components. The temperature and calibration matrix pass through
 * unchanged, and so does a colour matrix whose largest D50 response is already close to 1.
 */
package camera.color

import matrices.Matrix3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import vectors.Vector3

/**
 * How a calibration is normalised before use (ColorMath.normalize): the colour matrix is scaled
 * so that its largest response to the D50 white is 1 (left alone within 1%); the forward matrix's
 * rows are scaled so that camera white (1, 1, 1) maps to D50 (0.9642, 1, 0.8249); a forward
 * matrix with a row summing to 0 is rejected.
 */
class CalibrationNormalizeRuleTest {

    private val identity = Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0))
    /**
     * A forward matrix whose rows do not yet send (1, 1, 1) to D50.
     */
    private val forward = Matrix3(doubleArrayOf(1.2, 0.6, 0.2, 0.1, 0.3, 0.1, 0.2, 0.2, 0.6))

    private fun d50(m: Matrix3) = m.transform(Vector3(doubleArrayOf(0.9642, 1.0, 0.8249))).values

    @Test
    fun scalesTheColourMatrixToUnitD50AndAdaptsTheForwardMatrixToD50() {
        val color = Matrix3(doubleArrayOf(1.6, 0.2, 0.0, 0.4, 2.0, 0.0, 0.0, 0.0, 1.0))
        val normalized = ColorMath.normalize(ColorConfiguration(5000.0, color, identity, forward))
        assertEquals(5000.0, normalized.temperature, 0.0)
        // assertSame shows the calibration matrix is returned as the very instance given.
        assertSame(identity, normalized.calibrationMatrix)
        // D50 gives (1.743, 2.386, 0.825): everything divided by 2.386.
        val response = d50(normalized.colorMatrix)
        assertEquals(1.0, response[1], 1e-9)
        assertEquals(1.743 / 2.386, response[0], 1e-3)
        (0..8).forEach { assertEquals(color.values[it] / 2.38568, normalized.colorMatrix.values[it], 1e-5) }

        // Rows (sums 2.0, 0.5, 1.0) each scaled so that white lands on D50.
        val white = normalized.forwardMatrix.transform(Vector3(doubleArrayOf(1.0, 1.0, 1.0))).values
        assertEquals(listOf(0.9642, 1.0, 0.8249), white.map { Math.round(it * 1e4) / 1e4 })
        // Each row's scale is its D50 component over the row sum: 0.9642 / 2.0 = 0.4821 for row 0
        // and 1.0 / 0.5 = 2 for row 1.
        assertEquals(1.2 * 0.9642 / 2.0, normalized.forwardMatrix.get(0, 0), 1e-12)
        assertEquals(0.3 * 1.0 / 0.5, normalized.forwardMatrix.get(1, 1), 1e-12)

        // Within 1% of 1 the colour matrix is kept (1.009 here), beyond it scaled (0.985 here).
        val near = Matrix3(doubleArrayOf(1.009 / 0.9642, 0.0, 0.0, 0.0, 0.5, 0.0, 0.0, 0.0, 0.5))
        // The D50 responses are 1.009, 0.5 and 0.412. The largest is within 1% of 1, so the same
        // instance is returned.
        assertSame(near, ColorMath.normalize(ColorConfiguration(5000.0, near, identity, forward)).colorMatrix)
        val low = Matrix3(doubleArrayOf(0.985 / 0.9642, 0.0, 0.0, 0.0, 0.5, 0.0, 0.0, 0.0, 0.5))
        // The largest response is 0.985, off by 1.5%, so the matrix is divided by 0.985 and row 0
        // then gives 1.
        assertEquals(1.0, d50(ColorMath.normalize(ColorConfiguration(5000.0, low, identity, forward)).colorMatrix)[0], 1e-9)
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsAForwardMatrixWithAZeroRow() {
        // Row 1 sums to 0.5 − 0.5 = 0, so no scale can send white to D50's Y.
        val singular = Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.5, -0.5, 0.0, 0.0, 0.0, 1.0))
        ColorMath.normalize(ColorConfiguration(5000.0, identity, identity, singular))
    }
}
