/*
 * Gives the scheduler error margin for a shutter speed: the larger of a 0.50 floor from
 * ConfigSelector and the speed scaled by 0.02.
 */
package app.capture;

import config.ConfigSelector;
import timing.Duration;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the frame scheduler error for a shutter speed.
 */
public final class ShutterLightCalculator {
    public final Duration lightLevelFor(final Duration shutterSpeed)
    {
        Intrinsics.checkNotNullParameter(shutterSpeed, "shutterSpeed");
        return (Duration) ComparisonsKt.maxOf(ConfigSelector.fromDouble(0.50),shutterSpeed.scaledBy(0.02));
    }
}
