/*
 * Feeds EnergyBands.createPlanner lists of Band strategies around the energy 5.0 and checks by
 * identity which strategy and restriction the planner holds. Each Band fixes its range and
 * restriction at construction, so the same objects come back on every call and assertSame can
 * match them. The bus and calculator are inert: subscribe returns a no-op handle, and add and
 * multiply return their argument.
 */
package app.energy2

import app.energy.EnergyUsageTracker
import bus.FlowUtils
import collections.CollectionUtils
import device.messages.OutgoingMessage
import energy.AbsoluteEnergy
import energy.EnergyCalculator
import energy.EnergyType
import kotlin.reflect.KClass
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlin.ranges.ClosedRange
import org.junit.Assert.assertSame
import org.junit.Test
import timing.Duration

/**
 * The choice rule of EnergyBands.createPlanner: among the strategies whose range holds the energy,
 * the first Normal one, else the first one; the planner gets that strategy's restriction.
 */
class StrategyChoiceRuleTest {

    private val calculator = object : EnergyCalculator {
        override fun add(other: Duration) = other
        override fun multiply(factor: Duration) = factor
        override fun getMinimum() = Duration.ZERO
        override fun getMaximum() = Duration.ZERO
        override fun getDefault() = Duration.ZERO
    }

    private val bus = object : FlowUtils() {
        override fun send(message: OutgoingMessage): Deferred<*> = TODO()
        override suspend fun sendSuspend(message: OutgoingMessage): Any? = TODO()
        override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>) =
            object : DisposableHandle { override fun dispose() {} }
    }

    /** A strategy of level [kind] allowed energies [from]..[to]. */
    private class Band(private val kind: EnergyType, from: Double, to: Double) : Strategy() {
        /**
         * Range built once and returned for any calculator.
         */
        val allowed: ClosedRange<*> = CollectionUtils.rangeTo(AbsoluteEnergy(from), AbsoluteEnergy(to))
        override fun getLevel() = kind
        override fun getDuration(): Duration = Duration.ZERO
        override fun getAllowedEnergy(calculator: EnergyCalculator) = allowed
        /**
         * One restriction per band, returned for any energy, so the planner's restriction can be
         * compared by identity.
         */
        val restriction = EnergyRestriction(AbsoluteEnergy(from), AbsoluteEnergy(to), Duration.ZERO)
        override fun createRestriction(energy: AbsoluteEnergy, calculator: EnergyCalculator): Restriction = restriction
    }

    /**
     * Builds disabled bands with no converter over the given strategies, then asks for a planner
     * at the given energy.
     */
    private fun plan(energy: Double, vararg strategies: Strategy) =
        EnergyBands(false, 1, strategies.toList(), null, null, null, EnergyUsageTracker(bus, Duration.ZERO))
            .createPlanner(AbsoluteEnergy(energy), calculator)

    @Test
    fun choosesTheFirstCoveringNormalStrategyElseTheFirstCoveringOne() {
        val normal = Band(EnergyType.Normal, 4.0, 8.0)
        // At 5.0 the Hss 0..10 band covers but is not Normal, Normal 0..3 misses, and normal 4..8
        // covers and comes first, so the later Normal 5..9 is never chosen.
        val planner = plan(5.0, Band(EnergyType.Hss, 0.0, 10.0), Band(EnergyType.Normal, 0.0, 3.0), normal,
            Band(EnergyType.Normal, 5.0, 9.0))
        assertSame(normal, planner.strategy)
        assertSame(normal.restriction, planner.restriction)

        val hss = Band(EnergyType.Hss, 0.0, 10.0)
        // No covering Normal band here: Hss 6..9 and Normal 0..3 miss 5.0, so hss 0..10, the first
        // covering band, wins over the later Hss 4..6.
        assertSame(hss, plan(5.0, Band(EnergyType.Hss, 6.0, 9.0), Band(EnergyType.Normal, 0.0, 3.0), hss,
            Band(EnergyType.Hss, 4.0, 6.0)).strategy)
    }
}
