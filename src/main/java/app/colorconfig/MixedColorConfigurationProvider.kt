/*
 * Picks a target color temperature for each flash, and after the flashes fired works out the white
 * balance of the mixed flash and ambient light. getTemperatures pairs each flash's white-balance
 * mode with that flash's supported range. A manual mode keeps its own value, and an automatic mode
 * follows the ambient temperature. resolveUserWb averages the groups' temperatures and the
 * channels' tints, blends that with ambientWb by ambient brightness, then shifts the temperature.
 */
package app.colorconfig

import app.energy2.FlashChannel
import app.energy2.RestrictionBuilder
import colorspace.ColorConversions
import app.logging.FeatureLogger
import app.logging.LogLevel
import color.ColorMath
import com.renrirel.imageprocessing.FeatureCct.instance as FeatureCct
import flash.FlashUtils
import kotlin.math.roundToInt
import temperature.Kelvin
import config.ColorPair

data class MixedColorConfigurationProvider(
    private val channels: List<FlashChannel>,
    private val flashTemperatures: List<WbMode>,
    val ambientWb: ColorPair
) : FlashTemperatureSource {

    override fun getTemperatures(
        flash: List<ClosedRange<Kelvin>>,
        optimizationStrength: Float
    ): List<Kelvin> {
        // zip stops at the shorter list, so a flash without a mode, or a mode without a flash,
        // gets no entry.
        return flashTemperatures.zip(flash) { wb, range ->
            val ambientTemperature = when (wb) {
                is ManualWbMode -> {
                    // e.g. a manual 7000 K against a 3000–6000 K range gives 6000 K.
                    val manualColorTemperature = (wb.value as Kelvin).coerceIn(range)
                    manualColorTemperature
                }
                is AutoWbMode -> {
                    val maxEntryIndex = ColorMath.maxSampleIndex(flash)
                    // When the common range is unset, the ambient value is clamped to this flash's
                    // range directly.
                    if (FlashUtils.isUnset(maxEntryIndex)) {
                        val gammaAdjustment = ambientWb.temperature.coerceIn(range)
                        gammaAdjustment
                    } else {
                        val normalizedEntry = ambientWb.temperature.coerceIn(maxEntryIndex)
                        // The second clamp wins, so the result always lies in this flash's range,
                        // and also in the common one wherever the two overlap.
                        val normalizedAdjustment = normalizedEntry.coerceIn(range)
                        normalizedAdjustment
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            ambientTemperature
        }
    }

    override suspend fun resolveUserWb(
        flashGroups: List<RestrictionBuilder>,
        ambientBrightness: Float
    ): ColorPair {
        require(flashGroups.isNotEmpty()) { "At least one flash is required" }

        // e.g. groups at 5000 K and 5600 K average to 5300; tints of 3 and -2 average 0.5, which
        // roundToInt rounds to 1.
        val actualTemperature = flashGroups.map { it.temperature.value }.average().roundToInt()
        // Channels and groups pair by position; extras of the longer list are dropped, and with no
        // pairs at all the empty average is NaN, on which roundToInt throws.
        val tints = channels.zip(flashGroups) { channel, flashGroup -> channel.tintSource.readTint(flashGroup) }
        val actualTint = tints.average().roundToInt()
        val ambientColorPair = ColorPair(
            temperature = Kelvin(ambientWb.temperature.value),
            tint = ambientWb.tint
        )
        val mixedWb = ColorConversions.interpolate(
            ColorPair(temperature = Kelvin(actualTemperature), tint = actualTint),
            ambientColorPair,
            ambientBrightness
        )
        val adjustedWb = ColorPair(
            temperature = ColorMath.shift(mixedWb.temperature, 5),
            tint = mixedWb.tint
        )
        FeatureLogger.log(FeatureCct, LogLevel.Debug) {
            "Mixed color: flashes=$flashGroups, tints=$tints, temperature=$actualTemperature, tint=$actualTint, " +
                "ambient=$ambientBrightness, mixed=$mixedWb, adjusted=$adjustedWb"
        }
        return adjustedWb
    }
}
