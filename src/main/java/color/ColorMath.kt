/*
 * Works on Kelvin values through their reciprocal (mired) for shifts, and on a list of ranges to
 * find their overlap.
 */
package color

import temperature.Kelvin
import kotlin.math.roundToInt

/**
 * Colour temperature arithmetic for flashes: shifts in mired and the range that all flashes share.
 */
object ColorMath {

    /**
     * Shifts a colour temperature by the given number of mired; a positive shift makes it warmer,
     * e.g. 5500 K shifted by 33 gives 4655 K.
     */
    fun shift(temperature: Kelvin, mired: Int): Kelvin =
        Kelvin((1.0e6 / (1.0e6 / temperature.value + mired)).roundToInt())

    /**
     * The colour temperatures every flash can take: from the highest lower end to the lowest upper
     * end. Empty when two ranges do not meet, or when there is no range.
     */
    fun maxSampleIndex(ranges: List<ClosedRange<Kelvin>>): ClosedRange<Kelvin> {
        if (ranges.isEmpty()) {
            return Kelvin(1)..Kelvin(0)
        }
        // e.g. 3000..6000 K and 4000..7000 K give 4000..6000 K, while 3000..4000 K and 5000..6000
        // K give 5000..4000 K, which is empty.
        return ranges.maxOf { it.start }..ranges.minOf { it.endInclusive }
    }
}
