/*
 * Uses the identity-calibrated processor, whose gains read off the white's XYZ directly, to check
 * chromaticity and exact matrix entries. xy() recovers x and y from a balance's gains. The first
 * test compares them with black-body points and measures a tint offset in CIE 1960 uv. The second
 * rebuilds each transform entry from the sRGB matrix and D50 and compares it to within 1e-12.
 */
package camera.color2

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The kelvin and matrix rules of a manual white balance (CameraColorProcessor.createColorCorrection):
 * a temperature with tint 0 is the black body of that temperature (CIE xy), taken to XYZ with Y = 1;
 * one tint unit moves it 1/3000 in CIE 1960 uv across the locus; the gains make that white neutral
 * (green/red, 1, 1, green/blue); the colour transform is the D50 XYZ to linear sRGB matrix (Bradford)
 * times the D50-adapted forward matrix, each entry cut towards zero to a multiple of 1/1024.
 */
class ManualWhiteBalanceKelvinRuleTest {

    /**
     * One shared processor; every call uses camera "0".
     */
    private val color = identityCalibratedColorProcessor()

    private fun balance(kelvin: Int, tint: Int) = color.createColorCorrection("0", kelvin, tint) as ManualWhiteBalance

    /** The white's xy from the gains: X/Y = 1/red, Z/Y = 1/blue. */
    private fun xy(kelvin: Int, tint: Int): Pair<Double, Double> {
        val gains = balance(kelvin, tint).gains
        // With Y = 1, X = 1/red and Z = 1/blue, so this sum is X + Y + Z, x = X / sum and y = 1 /
        // sum.
        val sum = 1 / gains.red.toDouble() + 1 + 1 / gains.blue.toDouble()
        return Pair(1 / gains.red / sum, 1 / sum)
    }

    @Test
    fun kelvinAndTintGiveTheBlackBodyChromaticityAcrossTheLocus() {
        // Illuminant A is the black body at 2856 K; 6504 K lies at (0.3135, 0.3237).
        val (ax, ay) = xy(2856, 0)
        assertEquals(0.4476, ax, 1e-3)
        assertEquals(0.4074, ay, 1e-3)
        val (dx, dy) = xy(6504, 0)
        assertEquals(0.3135, dx, 1e-3)
        assertEquals(0.3237, dy, 1e-3)

        // 30 tint units: 0.01 in uv from the tint-0 white of the same temperature.
        fun uv(p: Pair<Double, Double>) = (-2 * p.first + 12 * p.second + 3).let { Pair(4 * p.first / it, 6 * p.second / it) }
        val (u0, v0) = uv(xy(5000, 0))
        val (u1, v1) = uv(xy(5000, 30))
        // 30 units × 1/3000 = 0.01, allowed within 2e-4.
        assertEquals(0.01, Math.hypot(u1 - u0, v1 - v0), 2e-4)
    }

    @Test
    fun transformIsSrgbFromD50TimesTheAdaptedForwardMatrixCutTo1024ths() {
        // Rows map XYZ to linear R, G and B.
        val srgb = arrayOf(
            doubleArrayOf(3.1338561, -1.6168667, -0.4906146),
            doubleArrayOf(-0.9787684, 1.9161415, 0.0334540),
            doubleArrayOf(0.0719453, -0.2289914, 1.4052427))
        val d50 = doubleArrayOf(0.9642, 1.0, 0.8249)
        val transform = balance(4000, 0).colorMatrix
        for (row in 0..2) for (col in 0..2) {
            // Identity forward adapts to diag(D50); e.g. -1.6168667 * 1024 = -1655.7 gives -1655/1024.
            val cut = (srgb[row][col] * d50[col] * 1024).toInt()
            // getElement takes the column first, so it matches srgb[row][col].
            assertEquals("($row, $col)", cut / 1024.0, transform.getElement(col, row).toDouble(), 1e-12)
        }
    }
}
