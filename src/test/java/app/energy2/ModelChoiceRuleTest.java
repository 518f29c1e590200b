/*
 * Builds a RestrictionBuilder over one-strategy EnergyBands and inspects the EnergyModel in its
 * state field, for combinations of strategy level, restriction kind and enabled flag. The
 * calculator and converter return fixed marker values (ADDED, MULTIPLIED, 3 and 7), so each
 * assertion shows which calculator method or which step produced a field. The tracker inside
 * EnergyBands gets a bus that delivers nothing, so no charger report reaches it during the test.
 */
package app.energy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import dispatch.EnergyValueConverter;
import energy.AbsoluteEnergy;
import energy.EnergyCalculator;
import energy.EnergyModel;
import energy.EnergyType;
import energy.EnergyValue;
import energy.HssEnergy;
import energy.HssIntensity;
import energy.NormalEnergy;
import java.util.Collections;
import kotlin.ranges.ClosedRange;
import org.junit.Test;
import temperature.Kelvin;
import timing.Duration;

/**
 * The model rule of RestrictionBuilder: a duration restriction gives HssEnergy for an Hss strategy
 * and NormalEnergy for a Normal one, stepped by durationStep; an energy restriction gives
 * HssIntensity (or HssEnergy for an Hss strategy in enabled bands), stepped by energyStep; Hss
 * strategies offset the duration with add, Normal ones with multiply.
 */
public class ModelChoiceRuleTest {

    /**
     * Distinct Duration instances; assertSame checks that they pass through as the same objects,
     * not merely equal ones.
     */
    private static final Duration LENGTH = new Duration(8L);
    private static final Duration ADDED = new Duration(16L);
    private static final Duration MULTIPLIED = new Duration(24L);
    private static final Kelvin KELVIN = new Kelvin(5600);

    /**
     * add and multiply ignore their argument and return their own marker, so the model's offset
     * reveals which one was called.
     */
    private final EnergyCalculator calculator = new EnergyCalculator() {
        @Override public Duration add(Duration other) { return ADDED; }
        @Override public Duration multiply(Duration factor) { return MULTIPLIED; }
        @Override public Duration getMinimum() { return Duration.ZERO; }
        @Override public Duration getMaximum() { return Duration.ZERO; }
        @Override public Duration getDefault() { return Duration.ZERO; }
    };

    /** energyStep answers 3, durationStep 7. */
    private static final EnergyValueConverter CONVERTER = new EnergyValueConverter() {
        @Override public int energyStep(EnergyValue energy) { return 3; }
        @Override public int durationStep(EnergyValue energy) { return 7; }
    };

    /**
     * Strategy whose level is the only varying part; createRestriction and getAllowedEnergy return
     * null, while build hands the builder its restriction and range directly.
     */
    private static Strategy strategy(EnergyType level) {
        return new Strategy() {
            @Override public Restriction createRestriction(AbsoluteEnergy e, EnergyCalculator c) { return null; }
            @Override public Duration getDuration() { return LENGTH; }
            @Override public EnergyType getLevel() { return level; }
            @Override public ClosedRange getAllowedEnergy(EnergyCalculator c) { return null; }
        };
    }

    /**
     * enabled becomes the bands' first argument; the range 0..10 and the energy 5 are the same in
     * every case.
     */
    private EnergyModel build(EnergyType level, Restriction restriction, boolean enabled) {
        EnergyBands bands = new EnergyBands(enabled, 1, Collections.singletonList(strategy(level)), CONVERTER,
                null, null, new app.energy.EnergyUsageTracker(new NoBus(), Duration.ZERO));
        ClosedRange range = collections.CollectionUtils.rangeTo(new AbsoluteEnergy(0.0), new AbsoluteEnergy(10.0));
        // The builder gets its own strategy instance of the same level, separate from the one
        // inside bands.
        return new RestrictionBuilder(strategy(level), new AbsoluteEnergy(5.0), range, restriction, KELVIN, bands,
                calculator).state;
    }

    @Test
    public void restrictionKindAndLevelPickTheModelStepAndOffset() {
        Restriction byDuration = new DurationRestriction(new AbsoluteEnergy(1.0), new AbsoluteEnergy(2.0), LENGTH);
        Restriction byEnergy = new EnergyRestriction(new AbsoluteEnergy(1.0), new AbsoluteEnergy(2.0), LENGTH);

        // Hss with a duration restriction: energy is durationStep's 7, and duration, temperature
        // and offset (from add) are passed through.
        HssEnergy hssByDuration = (HssEnergy) build(EnergyType.Hss, byDuration, false);
        assertEquals(7, hssByDuration.energy);
        assertSame(LENGTH, hssByDuration.duration);
        assertSame(KELVIN, hssByDuration.temperature);
        assertSame(ADDED, hssByDuration.offset);

        NormalEnergy normalByDuration = (NormalEnergy) build(EnergyType.Normal, byDuration, true);
        assertEquals(7, normalByDuration.energy);
        assertSame(MULTIPLIED, normalByDuration.offset);

        // Energy restriction, Hss strategy, bands disabled: HssIntensity with energyStep's 3.
        HssIntensity hssByEnergy = (HssIntensity) build(EnergyType.Hss, byEnergy, false);
        assertEquals(3, hssByEnergy.intensity);
        assertSame(ADDED, hssByEnergy.offset);

        // The same inputs with bands enabled switch the model to HssEnergy, still stepped by 3.
        HssEnergy hssByEnergyEnabled = (HssEnergy) build(EnergyType.Hss, byEnergy, true);
        assertEquals(3, hssByEnergyEnabled.energy);
        assertSame(ADDED, hssByEnergyEnabled.offset);

        // A Normal strategy with an energy restriction also yields HssIntensity, keeping LENGTH as
        // the duration and taking its offset from multiply.
        HssIntensity normalByEnergy = (HssIntensity) build(EnergyType.Normal, byEnergy, true);
        assertEquals(3, normalByEnergy.intensity);
        assertSame(LENGTH, normalByEnergy.duration);
        assertSame(MULTIPLIED, normalByEnergy.offset);
    }

    /** A bus that delivers nothing. */
    private static final class NoBus extends bus.FlowUtils {
        @Override public kotlinx.coroutines.Deferred send(device.messages.OutgoingMessage m) { throw new AssertionError(); }
        @Override public Object sendSuspend(device.messages.OutgoingMessage m, kotlin.coroutines.Continuation c) { throw new AssertionError(); }
        @Override public kotlinx.coroutines.DisposableHandle subscribe(kotlin.reflect.KClass t, kotlin.jvm.functions.Function1 s) { return () -> { }; }
    }
}
