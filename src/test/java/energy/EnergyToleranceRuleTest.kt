/*
 * Each test builds EnergyBands from fixed Band strategies and asks for either the combined energy
 * range or the band chosen to plan a given energy. The calculator and bus are inert, with
 * durations passed through or zero and no sends, so only the bands' allowed ranges decide the
 * outcome. 0.1 + 0.2 sits a rounding error above 0.3, which is exactly the gap the tolerance must
 * absorb.
 */
package energy

import app.energy.EnergyUsageTracker
import app.energy2.EnergyBands
import app.energy2.EnergyRestriction
import app.energy2.Restriction
import app.energy2.Strategy
import bus.FlowUtils
import collections.CollectionUtils
import device.messages.OutgoingMessage
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import timing.Duration
import kotlin.ranges.ClosedRange
import kotlin.reflect.KClass

/**
 * The tolerance rule of AbsoluteEnergy's order (values closer than 1e-6 are the same energy), as a
 * flash's energy bands rest on it: bands that meet up to a rounding error join into one energy
 * range while a real gap still ends the range; an energy a rounding error past a Normal band's end
 * still takes that band.
 */
class EnergyToleranceRuleTest {

    /**
     * Every duration is either zero or passed through unchanged, so no band's range depends on the
     * calculator.
     */
    private val calculator = object : EnergyCalculator {
        override fun add(other: Duration) = other
        override fun multiply(factor: Duration) = factor
        override fun getMinimum() = Duration.ZERO
        override fun getMaximum() = Duration.ZERO
        override fun getDefault() = Duration.ZERO
    }

    /**
     * send and sendSuspend throw NotImplementedError if called; subscribe returns a no-op handle
     * for the EnergyUsageTracker.
     */
    private val bus = object : FlowUtils() {
        override fun send(message: OutgoingMessage): Deferred<*> = TODO()
        override suspend fun sendSuspend(message: OutgoingMessage): Any? = TODO()
        override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>) = DisposableHandle { }
    }

    /** A band of level [kind] allowing energies [from]..[to]. */
    private class Band(private val kind: EnergyType, from: Double, to: Double) : Strategy() {
        /**
         * The allowed range is built once from AbsoluteEnergy ends, so membership and joining use
         * AbsoluteEnergy's tolerant order.
         */
        private val allowed: ClosedRange<*> = CollectionUtils.rangeTo(AbsoluteEnergy(from), AbsoluteEnergy(to))
        override fun getLevel() = kind
        override fun getDuration(): Duration = Duration.ZERO
        override fun getAllowedEnergy(calculator: EnergyCalculator) = allowed
        /**
         * The restriction pins both of its ends to the energy that was asked for.
         */
        override fun createRestriction(energy: AbsoluteEnergy, calculator: EnergyCalculator): Restriction =
            EnergyRestriction(energy, energy, Duration.ZERO)
    }

    private fun bands(vararg bands: Strategy) =
        EnergyBands(false, 1, bands.toList(), null, null, null, EnergyUsageTracker(bus, Duration.ZERO))

    @Test
    fun bandsMeetingUpToRoundingJoinButAGapEndsTheRange() {
        val rounded = 0.1 + 0.2 // 0.30000000000000004
        // Hss starts at 0.30000000000000004 and Normal ends at 0.3, a difference far below 1e-6,
        // so the two bands meet and the range runs from 0.0 to 1.0.
        val joined = bands(Band(EnergyType.Hss, rounded, 1.0), Band(EnergyType.Normal, 0.0, 0.3)).computeRange(calculator)
        assertEquals(AbsoluteEnergy(0.0), joined.start)
        assertEquals(AbsoluteEnergy(1.0), joined.endInclusive)

        // Starting Hss at 0.301 leaves a gap of 0.001, well above 1e-6, so the range stops at
        // Normal's end, 0.3.
        val gapped = bands(Band(EnergyType.Hss, 0.301, 1.0), Band(EnergyType.Normal, 0.0, 0.3)).computeRange(calculator)
        assertEquals(AbsoluteEnergy(0.3), gapped.endInclusive)
    }

    @Test
    fun anEnergyARoundingErrorPastANormalBandStillTakesIt() {
        val hss = Band(EnergyType.Hss, 0.0, 1.0)
        val normal = Band(EnergyType.Normal, 0.0, 0.3)
        // Both bands allow 0.1 + 0.2, since Normal ends within tolerance of it, and Normal is
        // taken. 0.301 is outside Normal, so Hss is taken.
        assertSame(normal, bands(hss, normal).createPlanner(AbsoluteEnergy(0.1 + 0.2), calculator).strategy)
        assertSame(hss, bands(hss, normal).createPlanner(AbsoluteEnergy(0.301), calculator).strategy)
    }
}
