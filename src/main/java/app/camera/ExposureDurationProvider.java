/*
 * EnergyCalculator whose answers are fixed. getMinimum returns ZERO; getMaximum and add return
 * INFINITE whatever the argument. getDefault returns the first constructor argument, and multiply
 * returns the second regardless of its input.
 */
package app.camera;

import energy.EnergyCalculator;
import timing.Duration;

public final class ExposureDurationProvider implements EnergyCalculator {
    public final Duration maxDuration;
    public final Duration minDuration;

    public ExposureDurationProvider(Duration duration, Duration duration2) {
        this.minDuration = duration;
        this.maxDuration = duration2;
    }

    @Override
    public final Duration add(Duration duration) {
        return Duration.INFINITE;
    }

    @Override
    public final Duration getMinimum() {
        return Duration.ZERO;
    }

    @Override
    public final Duration getMaximum() {
        return Duration.INFINITE;
    }

    @Override
    public final Duration getDefault() {
        return minDuration;
    }

    @Override
    public final Duration multiply(Duration duration) {
        return maxDuration;
    }
}
