/*
 * Variant 0 computes energy = shutterTime / iso - factor * L, where L is the shutter length in
 * unit 4. The other variant solves that formula back for iso as shutterTime / (energy + factor *
 * L) and rounds it. With shutterTime 100, iso 50, factor 0.5 and L 2, variant 0 gives 2 - 1 = 1.0,
 * and the other returns 100 / 2 = 50.
 */
package exposure2;

import energy.AbsoluteEnergy;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.MathUtils;

import timing.Duration;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 maps a shutter and an integer to an energy; any other variant maps a shutter
 * and an energy back to a rounded value.
 */
public final class ShutterEnergyFunction extends Lambda implements Function2 {
    public final int variant;
    public final float shutterTime;
    public final double factor;

    public ShutterEnergyFunction(final float shutterTime, final double factor, final int variant) {
        super(2);
        this.variant = variant;
        this.shutterTime = shutterTime;
        this.factor = factor;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (variant) {
            case 0: {
                final Duration shutter = (Duration) first;
                final int iso = ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(shutter, "shutter");
                // shutterTime is a float, so dividing by the int iso is float division: iso 0
                // gives an infinite or NaN energy instead of throwing.
                return new AbsoluteEnergy((shutterTime / iso) - (factor * shutter.lengthIn(4)));
            }
            default: {
                final Duration shutter = (Duration) first;
                final AbsoluteEnergy energy = (AbsoluteEnergy) second;
                Intrinsics.checkNotNullParameter(shutter, "shutter");
                Intrinsics.checkNotNullParameter(energy, "energy");
                // If energy + factor * L is 0, the division yields infinity or NaN before
                // rounding.
                return MathUtils.roundDouble(shutterTime / (energy.value + (factor * shutter.lengthIn(4))));
            }
        }
    }
}
