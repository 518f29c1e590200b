package flash.characteristics;

import app.collections.Level;
import kotlin.ranges.ClosedRange;
import app.collections.SampleValue;
import app.energy2.EnergyDefaults;
import app.energy2.Restriction;
import app.energy2.ScaledRestriction;
import app.flow.ColorInterpolator;
import app.prefs.MathUtils;
import timing.Duration;
import energy.AbsoluteEnergy;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

/**
 * A channel whose duration grows with the requested energy. `baseDuration` is used as an
 * energy-per-duration factor. `baseEnergy` is `baseDuration` times the scaled `minimumDuration`,
 * and it serves as a floor in `buildChannel`. There the duration comes from `r8.m0_2.Q(energy /
 * baseDuration)`, capped at `maximumDuration`. The level comes from energy divided by that
 * duration and by `baseDuration`. `restrictionFor` builds a range only when the allowed duration
 * reaches `maximumDuration`; otherwise it returns `EnergyDefaults.DEFAULT_RANGE`.
 */
public final class ScaledChannelCharacteristics extends ChannelCharacteristicsBase {
    public final double baseDuration;
    public final AbsoluteEnergy baseEnergy;
    public final double energyScale;
    public final Duration maximumDuration;
    public final Duration minimumDuration;

    public ScaledChannelCharacteristics(double baseDuration2, ClosedRange timeRange, Duration minimumDuration, Duration maximumDuration) {
        this.baseDuration = baseDuration2;
        this.minimumDuration = minimumDuration;
        this.maximumDuration = maximumDuration;
        // For example, a `baseDuration` of 2 and a scaled minimum duration of 3 give a
        // `baseEnergy` of 6.
        this.baseEnergy = new AbsoluteEnergy(this.baseDuration * ((double) minimumDuration.getScaled(4)));
        // Evaluated once from the range's sample. `timeRange` itself is not stored.
        this.energyScale = ColorInterpolator.interpolate(this.baseDuration, (SampleValue) timeRange.getSample());
    }

    @Override
    public final Duration getDuration() {
        return this.maximumDuration;
    }

    @Override
    public final Restriction buildChannel(AbsoluteEnergy energy, Duration maxDuration) {
        Intrinsics.checkNotNullParameter(energy, "energy");
        Intrinsics.checkNotNullParameter(maxDuration, "maxDuration");
        // For example, with `baseDuration` 2 an energy of 10 sends 5 to `Q`. Any result longer
        // than `maximumDuration` is cut down to it.
        Duration duration = (Duration) RangesKt.coerceAtMost(r8.m0_2.Q(energy.value / this.baseDuration), this.maximumDuration);
        // If the duration's value equals energy divided by `baseDuration`, the level input is 1. A
        // duration shortened by the cap gives a larger input. The restriction's energy is raised
        // to at least `baseEnergy`.
        return new ScaledRestriction(ComparisonsKt.maxOf(energy, this.baseEnergy), new Level(MathUtils.toLevel((energy.value / duration.getValue()) / this.baseDuration)), duration);
    }

    @Override
    public final ClosedRange restrictionFor(Duration maxDuration) {
        Intrinsics.checkNotNullParameter(maxDuration, "maxDuration");
        AbsoluteEnergy absoluteEnergy = new AbsoluteEnergy(this.energyScale * ((double) this.maximumDuration.getScaled(4)));
        // The allowed duration is clamped by `clampDuration` together with `minimumDuration`
        // before scaling, and the result sets the upper end of the range.
        double value = (double) ((Duration) ColorInterpolator.clampDuration(this.minimumDuration, maxDuration)).getScaled(4);
        double d = this.baseDuration;
        AbsoluteEnergy durationEnergy = new AbsoluteEnergy(value * d);
        // The lower end uses `energyScale` and `maximumDuration`. The upper end uses
        // `baseDuration` and the clamped duration. Any duration shorter than `maximumDuration`
        // gets the default range.
        return maxDuration.compareTo(this.maximumDuration) >= 0 ? RangesKt.rangeTo(absoluteEnergy, durationEnergy) : EnergyDefaults.DEFAULT_RANGE;
    }
}
