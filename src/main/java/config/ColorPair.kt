/*
 * Pairs a Kelvin temperature with an int tint; the static copy lets Java callers copy with
 * Kotlin's default-argument mask.
 */
package config

import temperature.Kelvin

/**
 * A white balance: colour temperature in kelvin and tint.
 */
data class ColorPair(
    @JvmField val temperature: Kelvin,
    @JvmField val tint: Int
) {
    companion object {
        /**
         * Copy of [pair] in the form of a default-argument copy: mask bit 1 keeps the pair's
         * temperature, mask bit 2 keeps its tint, in place of the given values.
         */
        @JvmStatic
        fun copy(pair: ColorPair, temperature: Kelvin?, tint: Int, mask: Int): ColorPair {
            // With bit 1 clear, a null temperature makes !! throw; for example, mask 3 returns a
            // pair equal to the original.
            return ColorPair(
                if ((mask and 1) != 0) pair.temperature else temperature!!,
                if ((mask and 2) != 0) pair.tint else tint
            )
        }
    }
}
