/*
 * SmartSettingsLambda is cast to a three-argument suspend function and handed to combine over
 * three single-value flows. With one value each, single() yields exactly one CaptureConfiguration:
 * no channels, flash effect 0 and warmth effect 3. Resolving that against a 5500 K ambient and
 * reading one wide range at strength 1 gives the flash the warm target itself.
 */
package app.colorconfig

import color.ColorMath
import config.ColorPair
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import temperature.Kelvin

/**
 * The smart settings combine step (SmartSettingsLambda, joined as SmartModeSettingsProvider does:
 * flash channels, flash effect, warmth effect): the second value is the contrast effect, the third
 * the warmth effect, and only the warmth effect (33 mired a step) moves the flash temperature.
 */
class SmartSettingsRuleTest {

    /**
     * The cast is unchecked, so a mismatch in argument types would surface only when combine
     * invokes the function.
     */
    @Suppress("UNCHECKED_CAST")
    private val step = SmartSettingsLambda(null) as suspend (List<Any>, Int, Int) -> Any

    @Test
    fun flashEffectIsContrastAndWarmthEffectShiftsTheFlashes() = runBlocking {
        // The flows are passed in argument order: channels, then flash effect 0, then warmth
        // effect 3. Swapping the two numbers is what the rule says would leave 5500 K.
        val settings = combine(flowOf(emptyList<Any>()), flowOf(0), flowOf(3), step).single() as CaptureConfiguration
        val ambient = ColorPair(Kelvin(5500), 0)
        val flash = ColorConfigurationResolver().resolve(settings, ambient)
            .getTemperatures(listOf(Kelvin(2000)..Kelvin(10000)), 1f).single().value
        // Warmth 3: 99 mired warmer than 5500 K (about 3561 K); a flash effect of 3 would leave 5500 K.
        assertEquals(ColorMath.shift(Kelvin(5500), 99).value.toDouble(), flash.toDouble(), 15.0)
    }
}
