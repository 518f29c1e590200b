/*
 * One SmartColorConfigurationProvider with 3 warmth steps over a 5500 K ambient supplies flash
 * temperatures for chosen ranges and strengths. The expected target is computed with the same
 * ColorMath.shift, and tolerances of 15 K and 50 K absorb rounding. For strengths in between, the
 * check undoes the spread: mixing the flash colour with the ambient at weight 1 − strength must
 * land back near the target.
 */
package app.colorconfig

import color.ColorMath
import colorspace.ColorConversions
import config.ColorPair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import temperature.Kelvin

/**
 * The smart-mode flash temperature rule of SmartColorConfigurationProvider.getTemperatures: the
 * target is the ambient white balance made warmer by 33 mired per warmth step; at strength 1 the
 * flashes take the target, at strength 0 the ambient balance, and in between a colour that, mixed
 * with the ambient light in that share, gives the target (so it lies beyond the target); the result
 * is clamped to the range all flashes share, then to each flash's own range.
 */
class SmartFlashTemperatureRuleTest {

    private val ambient = ColorPair(Kelvin(5500), 0)
    /**
     * The 3 is the warmth step count, matching the 3 × 33 = 99 mired shift in target.
     */
    private val smart = SmartColorConfigurationProvider(emptyList(), 3, ambient)
    /**
     * 5500 K is 1e6 / 5500 ≈ 181.8 mired; adding 99 gives 280.8 mired, and 1e6 / 280.8 ≈ 3561 K.
     */
    private val target = ColorMath.shift(ambient.temperature, 99).value // about 3561 K

    private fun k(from: Int, to: Int): ClosedRange<Kelvin> = Kelvin(from)..Kelvin(to)

    private fun temperatures(strength: Float, vararg ranges: ClosedRange<Kelvin>) =
        smart.getTemperatures(ranges.toList(), strength).map { it.value }

    @Test
    fun spreadsTheFlashTemperatureByStrengthBetweenAmbientAndBeyondTheWarmTarget() {
        val wide = arrayOf(k(2000, 10000), k(2500, 9000))
        // At strength 1, every flash lies within 15 K of the target.
        temperatures(1f, *wide).forEach { assertEquals(target.toDouble(), it.toDouble(), 15.0) }
        // At strength 0, both flashes take the ambient 5500 K exactly.
        assertEquals(listOf(5500, 5500), temperatures(0f, *wide))
        // In between, the flash lies beyond the target (2572 K at 0.5) so that, mixed with the
        // ambient light in that share, it gives the target.
        for (strength in listOf(0.5f, 0.75f)) {
            val flash = temperatures(strength, *wide)
            // Both ranges are wide enough that neither clamps, so the two flashes must agree.
            assertEquals(flash[0], flash[1])
            assertTrue("$strength: $flash", flash[0] < target)
            // The third argument is the ambient light's share, 1 − strength, so at 0.5 the flash
            // and the ambient weigh equally.
            val mixed = ColorConversions.interpolate(ColorPair(Kelvin(flash[0]), 0), ambient, 1 - strength)
            assertEquals(target.toDouble(), mixed.temperature.value.toDouble(), 50.0)
        }
    }

    /**
     * Shared range = max of the lower bounds .. min of the upper bounds: 4000..6000 in the first
     * case, while 2500..3000 and 5000..6000 give 5000..3000, which is empty. In that case 3561
     * clamps to 3000 and to 5000.
     */
    @Test
    fun clampsToTheSharedRangeThenToEachFlashRange() {
        // Shared range 4000..6000: both flashes take 4000, not the 3561 the wide one could give.
        assertEquals(listOf(4000, 4000), temperatures(1f, k(4000, 8000), k(2500, 6000)))
        // Ranges that do not meet: no shared clamp, each flash takes its own nearest bound.
        assertEquals(listOf(3000, 5000), temperatures(1f, k(2500, 3000), k(5000, 6000)))
    }
}
