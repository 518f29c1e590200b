/*
 * Resolves ProManualSettings, built from a list of per-flash modes and a photo white balance,
 * against a 5500 K ambient with zero tint. It then reads getTemperatures at strength 0.5 for the
 * given ranges and keeps only the Kelvin numbers. The three cases cover a shared range, ranges
 * that do not meet, and a manual photo white balance.
 */
package app.colorconfig

import config.ColorPair
import org.junit.Assert.assertEquals
import org.junit.Test
import temperature.Kelvin

/**
 * The pro-mode flash temperature rule (ColorConfigurationResolver.resolve, then getTemperatures):
 * one mode per flash, by position; a manual temperature is kept, an auto one follows the ambient
 * white balance. With auto white balance (MixedColorConfigurationProvider) each is clamped: a
 * manual one to its flash's range, an auto one to the range all flashes share, then to its own
 * (to its own alone when they share none).
 */
class ProFlashTemperatureRuleTest {

    private val ambient = ColorPair(Kelvin(5500), 0)

    private fun k(from: Int, to: Int): ClosedRange<Kelvin> = Kelvin(from)..Kelvin(to)

    /**
     * The photo white balance is the last constructor argument and the per-flash modes the fourth;
     * the result has one temperature per range, in range order.
     */
    private fun temperatures(wb: WbMode, modes: List<WbMode>, ranges: List<ClosedRange<Kelvin>>) =
        ColorConfigurationResolver()
            .resolve(ProManualSettings(emptyList<Any>(), AutoWbMode(), modes, AutoWbMode(), AutoWbMode(), wb), ambient)
            .getTemperatures(ranges, 0.5f).map { it.value }

    @Test
    fun manualIsKeptAutoFollowsAmbientClampedUnderAutoWhiteBalance() {
        // The first flash is manual at 9000 K and is clamped to its own 2500..6000, giving 6000.
        // The range all flashes share is max(2500, 3000, 5600)..min(6000, 7000, 8000) =
        // 5600..6000.
        val modes = listOf(ManualWbMode(Kelvin(9000)), AutoWbMode(), AutoWbMode())
        // Shared range 5600..6000: the auto flashes take 5600 though 3000..7000 holds 5500.
        assertEquals(listOf(6000, 5600, 5600),
            temperatures(AutoWbMode(), modes, listOf(k(2500, 6000), k(3000, 7000), k(5600, 8000))))
        // No shared range: each auto flash takes the ambient clamped to its own range.
        assertEquals(listOf(3000, 5500),
            temperatures(AutoWbMode(), listOf(AutoWbMode(), AutoWbMode()), listOf(k(2500, 3000), k(5000, 6000))))
        // With the photo white balance set manually to 4000 K, the auto flashes still follow the
        // 5500 K ambient. The 1000..20000 ranges hold both 9000 and 5500, so nothing is clamped.
        assertEquals(listOf(9000, 5500, 5500),
            temperatures(ManualWbMode(ColorPair(Kelvin(4000), 0)), modes, listOf(k(1000, 20000), k(1000, 20000), k(1000, 20000))))
    }
}
