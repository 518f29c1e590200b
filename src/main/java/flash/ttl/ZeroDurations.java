/*
 * EnergyCalculator whose every duration is zero; computeEnergies uses its single INSTANCE when no
 * shutter duration is given.
 */
package flash.ttl;

import checks.Preconditions;

import config.ConfigSelector;

import energy.EnergyCalculator;

import java.util.Objects;

import timing.Duration;

public final class ZeroDurations implements EnergyCalculator {
	public static final ZeroDurations INSTANCE = new ZeroDurations();

	@Override
	public final Duration add(Duration actualDuration) {
		// add and multiply still reject a null argument even though the result ignores it.
		Preconditions.checkNotNull(actualDuration, "actualDuration");
		return ConfigSelector.durationOf(0);
	}

	@Override
	public final Duration getMinimum() {
		// getMinimum and getDefault return Duration.ZERO, while add, multiply and getMaximum build
		// a zero duration with durationOf.
		Objects.requireNonNull(Duration.Companion);
		return Duration.ZERO;
	}

	@Override
	public final Duration getMaximum() {
		return ConfigSelector.durationOf(0);
	}

	@Override
	public final Duration getDefault() {
		Objects.requireNonNull(Duration.Companion);
		return Duration.ZERO;
	}

	@Override
	public final Duration multiply(Duration actualDuration) {
		Preconditions.checkNotNull(actualDuration, "actualDuration");
		return ConfigSelector.durationOf(0);
	}
}
