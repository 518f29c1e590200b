package app.colorconfig

import app.energy.EnergyUsageTracker
import app.energy2.DurationRestriction
import app.energy2.EnergyBands
import app.energy2.FlashChannel
import app.energy2.Restriction
import app.energy2.RestrictionBuilder
import app.energy2.Strategy
import app.energy2.TintSource
import bus.FlowUtils
import color.ColorMath
import config.ColorPair
import device.messages.OutgoingMessage
import dispatch.EnergyValueConverter
import energy.AbsoluteEnergy
import energy.EnergyCalculator
import energy.EnergyType
import energy.EnergyValue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import temperature.Kelvin
import timing.Duration
import kotlin.reflect.KClass

/**
 * How the photo's white balance is resolved (ColorConfigurationResolver.resolve, then
 * resolveUserWb): pro mode with a manual white balance keeps it as set; pro mode with auto white
 * balance mixes the flashes' mean temperature and tint with the ambient balance by the ambient
 * share and warms it by 5 mired; smart mode does the same and also undoes its warmth shift
 * (33 mired a step).
 */
class UserWhiteBalanceRuleTest {

    private val ambient = ColorPair(Kelvin(5500), 0)

    /**
     * Each channel reports a fixed tint, so the mean over the two channels is (10 + 20) / 2 = 15.
     */
    private fun channel(tint: Int) = object : FlashChannel {
        override val tintSource = TintSource { tint }
    }

    private val channels = listOf(channel(10), channel(20))

    /**
     * The calculator echoes its argument and has zero bounds; these values only have to exist for
     * RestrictionBuilder.
     */
    private val calculator = object : EnergyCalculator {
        override fun add(other: Duration) = other
        override fun multiply(factor: Duration) = factor
        override fun getMinimum() = Duration.ZERO
        override fun getMaximum() = Duration.ZERO
        override fun getDefault() = Duration.ZERO
    }

    private val strategy = object : Strategy() {
        override fun getLevel() = EnergyType.Normal
        override fun getDuration(): Duration = Duration.ZERO
        override fun getAllowedEnergy(calculator: EnergyCalculator) = AbsoluteEnergy(0.0)..AbsoluteEnergy(1.0)
        override fun createRestriction(energy: AbsoluteEnergy, calculator: EnergyCalculator): Restriction = TODO()
    }

    private val bands = EnergyBands(false, 1, listOf(strategy), object : EnergyValueConverter {
        override fun energyStep(energy: EnergyValue) = 0
        override fun durationStep(energy: EnergyValue) = 0
    }, null, null, EnergyUsageTracker(object : FlowUtils() {
        override fun send(message: OutgoingMessage): Deferred<*> = TODO()
        override suspend fun sendSuspend(message: OutgoingMessage): Any? = TODO()
        // subscribe hands back a handle whose dispose does nothing, so the tracker can register
        // without a real channel.
        override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>) =
            object : DisposableHandle { override fun dispose() {} }
    }, Duration.ZERO))

    /** A flash planned at [kelvin]. */
    private fun planned(kelvin: Int) = RestrictionBuilder(
        strategy, AbsoluteEnergy(0.5), AbsoluteEnergy(0.0)..AbsoluteEnergy(1.0),
        DurationRestriction(AbsoluteEnergy(0.5), AbsoluteEnergy(0.5), Duration.ZERO), Kelvin(kelvin), bands, calculator,
    )

    /**
     * The two flashes have the same energies and ranges and differ only in temperature.
     */
    private val flashes = listOf(planned(4000), planned(6000))

    /**
     * The pro settings carry the tinted channels and two auto flash modes; only the last argument,
     * the photo white balance, varies between cases.
     */
    private fun pro(wb: WbMode) = ProManualSettings(channels, AutoWbMode(), listOf(AutoWbMode(), AutoWbMode()),
        AutoWbMode(), AutoWbMode(), wb)

    /**
     * resolveUserWb is a suspend call, hence runBlocking. An ambientShare of 0 means flash light
     * only and 1 means ambient light only.
     */
    private fun userWb(configuration: CaptureConfiguration, ambientShare: Float) = runBlocking {
        ColorConfigurationResolver().resolve(configuration, ambient).resolveUserWb(flashes, ambientShare)
    }

    /**
     * Temperatures are compared within 15 K and tints within 1, to absorb rounding in the mired
     * arithmetic.
     */
    private fun assertWb(kelvin: Int, tint: Int, wb: ColorPair) {
        assertEquals(kelvin.toDouble(), wb.temperature.value.toDouble(), 15.0)
        assertEquals(tint.toDouble(), wb.tint.toDouble(), 1.0)
    }

    @Test
    fun manualIsKeptAutoMixesFlashAndAmbientSmartUndoesItsWarmth() {
        val manual = ColorPair(Kelvin(3200), 7)
        // A manual white balance comes back equal to what was set, tint 7 included, whatever the
        // ambient share.
        assertEquals(manual, userWb(pro(ManualWbMode(manual)), 0.5f))

        // Flash only: mean 5000 K, mean tint 15, warmed by 5 mired; ambient only: 5500 K warmed.
        assertWb(ColorMath.shift(Kelvin(5000), 5).value, 15, userWb(pro(AutoWbMode()), 0f))
        // Ambient only: 181.8 + 5 = 186.8 mired, about 5353 K, with the ambient's tint 0. Flash
        // only, on the line above: 200 + 5 = 205 mired, about 4878 K.
        assertWb(ColorMath.shift(Kelvin(5500), 5).value, 0, userWb(pro(AutoWbMode()), 1f))
        // At share 0.5 the temperature must fall strictly between the flash-only 4878 K and the
        // ambient-only 5353 K.
        val half = userWb(pro(AutoWbMode()), 0.5f).temperature.value
        assertTrue("$half", half > ColorMath.shift(Kelvin(5000), 5).value && half < ColorMath.shift(Kelvin(5500), 5).value)

        // Smart, warmth 3: the 99 mired shift is undone and 5 added.
        assertWb(ColorMath.shift(Kelvin(5000), 5 - 99).value, 15, userWb(SmartSettings(channels, 0, 3), 0f))
    }
}
