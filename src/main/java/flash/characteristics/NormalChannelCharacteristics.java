/*
 * A channel with one fixed flash duration. Its energy range is derived once, at construction, from
 * `relativeEnergyRange`. `restrictionFor` returns that cached range only when the allowed duration
 * is at least the flash duration, and `EnergyDefaults.DEFAULT_RANGE` otherwise. `buildChannel`
 * caps the requested energy at the cached range's upper end. It computes the level from the
 * uncapped energy divided by `maxEnergy` and always uses `flashDuration`. Equality and hashing
 * cover only the three constructor values, since the cached range is derived from them.
 */
package flash.characteristics;

import app.capture.dispatch.DispatchLambda;
import app.collections.CachedRange;
import app.collections.Level;
import kotlin.ranges.ClosedRange;
import app.energy2.EnergyDefaults;
import app.energy2.FixedRestriction;
import app.energy2.Restriction;
import app.prefs.MathUtils;
import timing.Duration;
import energy.AbsoluteEnergy;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

public final class NormalChannelCharacteristics extends ChannelCharacteristicsBase {
    public final CachedRange cachedEnergy;
    public final Duration flashDuration;
    public final AbsoluteEnergy maxEnergy;
    public final ClosedRange relativeEnergyRange;

    public NormalChannelCharacteristics(Duration flashDuration, AbsoluteEnergy maxEnergy, ClosedRange relativeEnergyRange) {
        this.flashDuration = flashDuration;
        this.maxEnergy = maxEnergy;
        this.relativeEnergyRange = relativeEnergyRange;
        // Computed once, so later changes cannot reach it. `restrictionFor` and `buildChannel`
        // both read it.
        this.cachedEnergy = (CachedRange) r8.m0_2.c0(relativeEnergyRange, new DispatchLambda(this, 21));
    }

    @Override
    public final Duration getDuration() {
        return this.flashDuration;
    }

    @Override
    public final Restriction buildChannel(AbsoluteEnergy energy, Duration maxDuration) {
        Intrinsics.checkNotNullParameter(energy, "energy");
        Intrinsics.checkNotNullParameter(maxDuration, "maxDuration");
        // Only the restriction's energy is capped; the level uses the original energy. For
        // example, with `maxEnergy` 6 a request of energy 3 sends 0.5 to `toLevel`. If the range
        // ends below 3, the restriction energy becomes that end while the level input stays 0.5.
        return new FixedRestriction(ComparisonsKt.minOf(energy, (AbsoluteEnergy) this.cachedEnergy.endInclusive), new Level(MathUtils.toLevel(energy.value / this.maxEnergy.value)), this.flashDuration);
    }

    @Override
    public final ClosedRange restrictionFor(Duration maxDuration) {
        Intrinsics.checkNotNullParameter(maxDuration, "maxDuration");
        // A duration equal to `flashDuration` still counts as long enough (compareTo ≥ 0). Any
        // shorter duration gets the default range.
        return maxDuration.compareTo(this.flashDuration) >= 0 ? this.cachedEnergy : EnergyDefaults.DEFAULT_RANGE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalChannelCharacteristics)) {
            return false;
        }
        NormalChannelCharacteristics other = (NormalChannelCharacteristics) obj;
        if (!Intrinsics.areEqual((Object) this.flashDuration, (Object) other.flashDuration) || !Intrinsics.areEqual((Object) this.maxEnergy, (Object) other.maxEnergy) || !Intrinsics.areEqual((Object) this.relativeEnergyRange, (Object) other.relativeEnergyRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes `(flashDuration.hashCode() * 31 + maxEnergy.hashCode()) * 31 +
        // relativeEnergyRange.hashCode()`, using the same fields `equals` compares.
        return this.relativeEnergyRange.hashCode() + (((this.flashDuration.hashCode() * 31) + this.maxEnergy.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        Duration flash_duration = this.flashDuration;
        AbsoluteEnergy energy = this.maxEnergy;
        ClosedRange irange = this.relativeEnergyRange;
        return "NormalChannelCharacteristicsImpl(flashDuration=" + flash_duration + ", maxEnergy=" + energy + ", relativeEnergyRange=" + irange + ")";
    }
}
