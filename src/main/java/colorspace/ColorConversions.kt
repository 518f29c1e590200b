/*
 * Converts white balances to xy chromaticities and back by interpolating between rows of an
 * isotemperature table, and mixes two white balances. toXy and fromXy do the table walks;
 * decompose, toTemperature, toTint, toColorPair and their aliases only unpack or round what those
 * walks return. interpolate goes to xy, mixes there and comes back through toColorPair.
 */
package colorspace

import config.ColorPair
import temperature.Kelvin
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Conversions between a white balance (colour temperature and tint) and its CIE 1931 xy
 * chromaticity, after Robertson's isotemperature lines in CIE 1960 uv (the DNG temperature model,
 * where one tint unit moves 1/3000 along the isotemperature line, a positive tint towards green).
 */
object ColorConversions {

    /** Moves along an isotemperature line per tint unit (negative: positive tint lowers v). */
    private const val TINT_SCALE = -3000.0

    /** Reciprocal temperature (mired), u, v and slope of Robertson's isotemperature lines. */
    private val table = arrayOf(
        doubleArrayOf(0.0, 0.18006, 0.26352, -0.24341),
        doubleArrayOf(10.0, 0.18066, 0.26589, -0.25479),
        doubleArrayOf(20.0, 0.18133, 0.26846, -0.26876),
        doubleArrayOf(30.0, 0.18208, 0.27119, -0.28539),
        doubleArrayOf(40.0, 0.18293, 0.27407, -0.30470),
        doubleArrayOf(50.0, 0.18388, 0.27709, -0.32675),
        doubleArrayOf(60.0, 0.18494, 0.28021, -0.35156),
        doubleArrayOf(70.0, 0.18611, 0.28342, -0.37915),
        doubleArrayOf(80.0, 0.18740, 0.28668, -0.40955),
        doubleArrayOf(90.0, 0.18880, 0.28997, -0.44278),
        doubleArrayOf(100.0, 0.19032, 0.29326, -0.47888),
        doubleArrayOf(125.0, 0.19462, 0.30141, -0.58204),
        doubleArrayOf(150.0, 0.19962, 0.30921, -0.70471),
        doubleArrayOf(175.0, 0.20525, 0.31647, -0.84901),
        doubleArrayOf(200.0, 0.21142, 0.32312, -1.0182),
        doubleArrayOf(225.0, 0.21807, 0.32909, -1.2168),
        doubleArrayOf(250.0, 0.22511, 0.33439, -1.4512),
        doubleArrayOf(275.0, 0.23247, 0.33904, -1.7298),
        doubleArrayOf(300.0, 0.24010, 0.34308, -2.0637),
        doubleArrayOf(325.0, 0.24792, 0.34655, -2.4681),
        doubleArrayOf(350.0, 0.25591, 0.34951, -2.9641),
        doubleArrayOf(375.0, 0.26400, 0.35200, -3.5814),
        doubleArrayOf(400.0, 0.27218, 0.35407, -4.3633),
        doubleArrayOf(425.0, 0.28039, 0.35577, -5.3762),
        doubleArrayOf(450.0, 0.28863, 0.35714, -6.7262),
        doubleArrayOf(475.0, 0.29685, 0.35823, -8.5955),
        doubleArrayOf(500.0, 0.30505, 0.35907, -11.324),
        doubleArrayOf(525.0, 0.31320, 0.35968, -15.628),
        doubleArrayOf(550.0, 0.32129, 0.36011, -23.325),
        doubleArrayOf(575.0, 0.32931, 0.36038, -40.770),
        doubleArrayOf(600.0, 0.33724, 0.36051, -116.45),
    )

    /**
     * The xy chromaticity of a white balance, e.g. about (0.3457, 0.3585) for 5000 K, tint 0.
     */
    fun decompose(wb: ColorPair): Pair<Double, Double> = toXy(wb.temperature.value.toDouble(), wb.tint.toDouble())

    /**
     * The xy chromaticity of a colour temperature in kelvin and a tint.
     */
    fun toXy(temperature: Double, tint: Double): Pair<Double, Double> {
        // e.g. 5000 K is 200 mired, so the loop stops at index 14, the first pair whose upper row
        // (225) is above 200; there f = 1, giving u = 0.21142 and v = 0.32312 before the tint
        // offset.
        val mired = 1.0e6 / temperature
        // e.g. tint 30 gives an offset of -0.01 along the line's unit direction.
        val offset = tint / TINT_SCALE
        val last = table.size - 2
        for (index in 0..last) {
            // The first row pair whose upper mired exceeds the input is used; index == last forces
            // the final pair, so inputs beyond 600 mired (below about 1667 K) are extrapolated
            // from it.
            if (mired < table[index + 1][0] || index == last) {
                // Weight of the lower line; outside the table the end lines are extended.
                val f = (table[index + 1][0] - mired) / (table[index + 1][0] - table[index][0])
                var u = table[index][1] * f + table[index + 1][1] * (1.0 - f)
                var v = table[index][2] * f + table[index + 1][2] * (1.0 - f)
                val (du1, dv1) = direction(table[index][3])
                val (du2, dv2) = direction(table[index + 1][3])
                var du = du1 * f + du2 * (1.0 - f)
                var dv = dv1 * f + dv2 * (1.0 - f)
                // Blending two unit vectors gives a shorter vector, so it is scaled back to length
                // 1 before the tint offset is applied.
                val length = sqrt(du * du + dv * dv)
                du /= length
                dv /= length
                u += du * offset
                v += dv * offset
                // Converts CIE 1960 uv to xy with x = 3u / (2u - 8v + 4) and y = 2v / (2u - 8v +
                // 4), written here with half that denominator.
                val d = u - 4.0 * v + 2.0
                return Pair(1.5 * u / d, v / d)
            }
        }
        throw IllegalStateException("Empty isotemperature table")
    }

    /**
     * The correlated colour temperature in kelvin of an xy chromaticity.
     */
    fun toTemperature(x: Double, y: Double): Double = fromXy(x, y).first

    /**
     * The tint of an xy chromaticity, rounded to a whole unit.
     */
    fun toTint(x: Double, y: Double): Int = fromXy(x, y).second.roundToInt()

    /** The camera colour code's name for [toTemperature]. */
    fun temperatureOf(x: Double, y: Double): Double = toTemperature(x, y)

    /** The camera colour code's name for [toTint]. */
    fun tintOf(x: Double, y: Double): Int = toTint(x, y)

    /** The xy chromaticity of a white balance as {x, y}. */
    fun xyOf(wb: ColorPair): DoubleArray = decompose(wb).let { doubleArrayOf(it.first, it.second) }

    /**
     * The white balance of an xy chromaticity, temperature rounded to whole kelvin.
     */
    fun toColorPair(x: Double, y: Double): ColorPair {
        val (temperature, tint) = fromXy(x, y)
        return ColorPair(Kelvin(temperature.roundToInt()), tint.roundToInt())
    }

    /**
     * Mixes two lights by their share of the brightness: the chromaticities are added weighted by
     * luminance, as the light of both falls on the scene. A share of 0 gives flash, 1 gives ambient.
     */
    fun interpolate(flash: ColorPair, ambient: ColorPair, ambientShare: Float): ColorPair {
        // A share outside 0 to 1 is clamped, e.g. 1.4 acts as 1 and gives the ambient light.
        val share = ambientShare.toDouble().coerceIn(0.0, 1.0)
        val (flashX, flashY) = decompose(flash)
        val (ambientX, ambientY) = decompose(ambient)
        // Luminance weight over y gives each light's X+Y+Z; the mixture's xy is their weighted mean.
        val flashSum = (1.0 - share) / flashY
        val ambientSum = share / ambientY
        // sum is the mixture's X+Y+Z for a total luminance of 1, so the mixture's y is 1/sum; e.g.
        // when both lights have the same y and the share is 0.5, the result is the mean of the two
        // xy points.
        val sum = flashSum + ambientSum
        return toColorPair((flashX * flashSum + ambientX * ambientSum) / sum, 1.0 / sum)
    }

    /** Temperature in kelvin and unrounded tint of an xy chromaticity. */
    private fun fromXy(x: Double, y: Double): Pair<Double, Double> {
        // Inverts the uv conversion of toXy: u = 2x / (1.5 - x + 6y) and v = 3y / (1.5 - x + 6y).
        val d = 1.5 - x + 6.0 * y
        val u = 2.0 * x / d
        val v = 3.0 * y / d
        var lastDt = 0.0
        var lastDu = 0.0
        var lastDv = 0.0
        for (index in 1 until table.size) {
            var (du, dv) = direction(table[index][3])
            val uu = u - table[index][1]
            val vv = v - table[index][2]
            // Distance from this isotemperature line, positive on the warmer side.
            var dt = -uu * dv + vv * du
            // A point past the first line stops at index 1 with f = 0, giving 1e6 / 10 = 100000 K;
            // a point past the last line has dt clamped to 0, giving 1e6 / 600, about 1667 K, so
            // the temperature always stays within those bounds.
            if (dt <= 0.0 || index == table.size - 1) {
                if (dt > 0.0) {
                    dt = 0.0
                }
                dt = -dt
                // f is the weight of the previous row, the share of the gap between the two lines
                // that lies on this side of the point: e.g. lastDt 0.002 and dt 0.006 give f =
                // 0.75.
                val f = if (index == 1) 0.0 else dt / (lastDt + dt)
                val temperature = 1.0e6 / (table[index - 1][0] * f + table[index][0] * (1.0 - f))
                val offsetU = u - (table[index - 1][1] * f + table[index][1] * (1.0 - f))
                val offsetV = v - (table[index - 1][2] * f + table[index][2] * (1.0 - f))
                du = du * (1.0 - f) + lastDu * f
                dv = dv * (1.0 - f) + lastDv * f
                val length = sqrt(du * du + dv * dv)
                du /= length
                dv /= length
                // The tint is the point's offset from the interpolated line point, projected on
                // the line's direction and multiplied by -3000.
                return Pair(temperature, (offsetU * du + offsetV * dv) * TINT_SCALE)
            }
            lastDt = dt
            lastDu = du
            lastDv = dv
        }
        throw IllegalStateException("Empty isotemperature table")
    }

    /** Unit vector along an isotemperature line of the given slope. */
    private fun direction(slope: Double): Pair<Double, Double> {
        val length = sqrt(1.0 + slope * slope)
        // e.g. slope -1.0182 gives about (0.7007, -0.7135).
        return Pair(1.0 / length, slope / length)
    }
}
