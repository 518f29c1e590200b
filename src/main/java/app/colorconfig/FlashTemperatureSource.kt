package app.colorconfig

import app.energy2.RestrictionBuilder
import config.ColorPair
import temperature.Kelvin

/**
 * Supplies the flashes' colour temperatures and resolves the user's white balance once the flashes
 * are planned (the Kotlin form of FlashTemperatureSource.java, whose resolveUserWb suspends).
 */
interface FlashTemperatureSource {
    /**
     * @param flash each flash's colour temperature range.
     * @param optimizationStrength the flashes' share of the light, from 0 to 1.
     * @return one colour temperature per flash.
     */
    fun getTemperatures(flash: List<ClosedRange<Kelvin>>, optimizationStrength: Float): List<Kelvin>

    /**
     * @param flashGroups the planned flashes.
     * @param ambientBrightness the ambient light's share of the brightness.
     * @return the white balance for the photo.
     */
    suspend fun resolveUserWb(flashGroups: List<RestrictionBuilder>, ambientBrightness: Float): ColorPair
}
