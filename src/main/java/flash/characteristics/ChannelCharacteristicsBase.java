/*
 * Base strategy for channels at the `Normal` energy level. Both the allowed energy range and the
 * restriction are derived from the calculator's default duration. `getAllowedEnergy` asks the
 * subclass's `restrictionFor` for the range at that duration. `createRestriction` checks the
 * requested energy against that range before the subclass's `buildChannel` builds the result.
 */
package flash.characteristics;

import app.energy2.Restriction;
import app.energy2.Strategy;
import timing.Duration;
import energy.AbsoluteEnergy;
import energy.EnergyCalculator;
import energy.EnergyType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

public abstract class ChannelCharacteristicsBase extends Strategy {
    public abstract Restriction buildChannel(AbsoluteEnergy energy, Duration maxDuration);

    @Override
    public final Restriction createRestriction(AbsoluteEnergy energy, EnergyCalculator energyCalc) {
        Intrinsics.checkNotNullParameter(energy, "energy");
        // Energy outside the allowed range throws `IllegalArgumentException` with the message
        // "Failed requirement.". A null `energyCalc` fails the null-parameter check inside
        // `getAllowedEnergy`.
        if (!getAllowedEnergy(energyCalc).contains(energy)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The default duration is read from the calculator again here and passed to the subclass.
        return buildChannel(energy, energyCalc.getDefault());
    }

    public abstract ClosedRange restrictionFor(Duration maxDuration);

    @Override
    public final ClosedRange getAllowedEnergy(EnergyCalculator durationRestrictions) {
        Intrinsics.checkNotNullParameter(durationRestrictions, "durationRestrictions");
        return restrictionFor(durationRestrictions.getDefault());
    }

    @Override
    public final EnergyType getLevel() {
        // Subclasses cannot override this, so every channel built on this base reports `Normal`.
        return EnergyType.Normal;
    }
}
