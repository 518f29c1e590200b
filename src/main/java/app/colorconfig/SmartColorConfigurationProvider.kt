/*
 * Chooses one shared target temperature for all flashes from the ambient white balance, moved
 * warmer or cooler by warmthEffect, and later resolves the mixed white balance once the flashes
 * fired. getTemperatures shifts the ambient temperature by warmthOffset. For a nonzero
 * optimizationStrength, it solves for the flash white balance that, blended with the ambient
 * light, reaches that target. It then clamps to the common range and to each flash's range.
 * resolveUserWb blends measured flash color with ambientWb and shifts by the opposite of
 * warmthOffset.
 */
package app.colorconfig

import app.energy2.FlashChannel
import app.energy2.RestrictionBuilder
import app.flow.ColorInterpolator
import app.logging.FeatureLogger
import app.logging.LogLevel
import color.ColorMath
import colorspace.ColorConversions
import com.renrirel.imageprocessing.FeatureCct.instance as FeatureCct
import flash.FlashUtils
import kotlin.math.roundToInt
import temperature.Kelvin
import config.ColorPair

data class SmartColorConfigurationProvider(
    private val flashes: List<FlashChannel>,
    @JvmField val warmthEffect: Int,
    @JvmField val ambientWb: ColorPair
) : FlashTemperatureSource {

    /**
     * Each step of warmthEffect is 33 for ColorMath.shift; e.g. 3 gives 99 and -2 gives -66.
     */
    private val warmthOffset = warmthEffect * 33

    override fun getTemperatures(
        flash: List<ClosedRange<Kelvin>>,
        optimizationStrength: Float
    ): List<Kelvin> {
        val shiftedTemperature = ColorMath.shift(ambientWb.temperature, warmthOffset)
        val adjustedWb = ColorPair(temperature = shiftedTemperature, tint = 0)
        val effectiveWb = if (optimizationStrength != 0f) {
            // Solve for the white balance that, mixed with the ambient one, gives the adjusted target
            val (ambientX, ambientY) = ColorConversions.decompose(ambientWb)
            val (targetX, targetY) = ColorConversions.decompose(adjustedWb)
            val strength = optimizationStrength.toDouble()
            val rest = 1.0 - strength
            // Solved from 1/targetY = rest/ambientY + strength/effectiveY; with strength 1, rest
            // is 0 and effectiveY equals targetY.
            val effectiveY = ambientY * strength / (ambientY / targetY - rest)
            // Solved from targetX/targetY = rest*ambientX/ambientY +
            // strength*effectiveX/effectiveY. Dividing by strength is why strength 0 takes the
            // else branch; with strength 1 this gives effectiveX = targetX, so the flashes aim at
            // the target itself.
            val effectiveX = ((rest / ambientY + strength / effectiveY) * (targetX * effectiveY) - ambientX * effectiveY * rest / ambientY) / strength
            val finalTemperature = ColorConversions.toTemperature(effectiveX, effectiveY).roundToInt()
            ColorPair(temperature = Kelvin(finalTemperature), tint = ColorConversions.toTint(effectiveX, effectiveY))
        } else {
            ambientWb
        }
        val wbTemperature = effectiveWb.temperature
        val commonRange = ColorMath.maxSampleIndex(flash)
        // Without a common range the temperature goes straight to each flash's own clamp.
        val baseTemperature = if (FlashUtils.isUnset(commonRange)) {
            wbTemperature
        } else {
            wbTemperature.coerceIn(commonRange)
        }
        FeatureLogger.log(FeatureCct, LogLevel.Debug) {
            "Smart color: shifted=$shiftedTemperature, wb=$wbTemperature, base=$baseTemperature"
        }
        // One entry per range in flash, all clamped from the same base.
        return flash.map { baseTemperature.coerceIn(it) }
    }

    override suspend fun resolveUserWb(
        flashGroups: List<RestrictionBuilder>,
        ambientBrightness: Float
    ): ColorPair {
        require(flashGroups.isNotEmpty()) { "At least one flash is required" }

        val actualTemperature = flashGroups.map { it.temperature.value }.average().roundToInt()
        // Flashes and groups pair by position, so extras of the longer list are left out of the
        // tint average.
        val actualTint = flashes.zip(flashGroups) { channel, flashGroup -> channel.tintSource.readTint(flashGroup) }.average().roundToInt()
        val interpolatedWb = ColorConversions.interpolate(
            ColorPair(temperature = Kelvin(actualTemperature), tint = actualTint),
            ambientWb,
            ambientBrightness
        )
        val interpolatedTemperature = interpolatedWb.temperature
        val interpolatedTint = interpolatedWb.tint
        // e.g. warmthEffect 3 shifts by -99 + 5 = -94, the opposite of getTemperatures' shift plus
        // 5.
        val adjustedTemperature = ColorMath.shift(interpolatedTemperature, -warmthOffset + 5)
        FeatureLogger.log(FeatureCct, LogLevel.Debug) {
            "Smart color: temperature=$actualTemperature, tint=$actualTint, ambient=$ambientBrightness, " +
                "mixed=$interpolatedTemperature/$interpolatedTint, adjusted=$adjustedTemperature"
        }
        return ColorPair(adjustedTemperature, interpolatedTint)
    }
}
