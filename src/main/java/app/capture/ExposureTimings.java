/*
 * Holds five durations for one shutter speed and exposes them through the EnergyCalculator
 * accessors. ExposureCalculator.computeTimings builds it, passing its scheduler error as
 * readingTime and its reading time as delay.
 */
package app.capture;

import timing.Duration;
import energy.EnergyCalculator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Capture timing details for a shutter speed.
 */
public final class ExposureTimings implements EnergyCalculator {

    public final Duration exposure;
    public final Duration shutterSpeed;
    public final Duration remainder;
    public final Duration readingTime;
    public final Duration delay;

    public ExposureTimings(final Duration exposure, final Duration shutterSpeed, final Duration remainder, final Duration readingTime, final Duration delay)
    {
        this.exposure = exposure;
        this.shutterSpeed = shutterSpeed;
        this.remainder = remainder;
        this.readingTime = readingTime;
        this.delay = delay;
    }

    @Override
    public final Duration add(final Duration actualDuration)
    {
        Intrinsics.checkNotNullParameter(actualDuration, "actualDuration");
        // Ignores actualDuration beyond the null check and always returns readingTime negated.
        return this.readingTime.negated();
    }

    @Override
    public final Duration getMinimum()
    {
        return this.exposure;
    }

    @Override
    public final Duration getMaximum()
    {
        return this.shutterSpeed;
    }

    @Override
    public final Duration getDefault()
    {
        return this.remainder;
    }

    @Override
    public final Duration multiply(final Duration actualDuration)
    {
        Intrinsics.checkNotNullParameter(actualDuration, "actualDuration");
        // Returns readingTime + delay + remainder - actualDuration. With 1, 3 and 5 stored and an
        // actual duration of 8, the result is 1; it turns negative once the actual duration passes
        // the sum.
        return this.readingTime.plus(delay).plus(remainder).minus(actualDuration);
    }
}
