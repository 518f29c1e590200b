package energy;

import text.Strings;

import temperature.Kelvin;

import checks.Preconditions;

import timing.Duration;

/**
 * Energy class for HSS messages.
 *
 * @param energy Energy value
 * @param duration Duration value
 * @param temperature Temperature value
 * @param offset Offset value
 */
public final class HssEnergy extends EnergyModel {

	public final int energy;
	public final Duration duration;
	public final Kelvin temperature;
	public final Duration offset;

	/**
	 * Energy class for HSS messages.
	 *
	 * @param energy Energy value
	 * @param duration Duration value
	 * @param temperature Temperature value
	 * @param offset Offset value
	 */
	public HssEnergy(int energy, Duration duration, Kelvin temperature, Duration offset) {
		// Null checks run before super so a bad argument fails before any state is set.
		Preconditions.checkNotNull(duration, "duration");
		Preconditions.checkNotNull(temperature, "temperature");
		Preconditions.checkNotNull(offset, "offset");


		this.energy = energy;
		this.duration = duration;
		this.temperature = temperature;
		this.offset = offset;
	}

	/**
	 * Checks if two HssEnergy objects are equal.
	 *
	 * @param other The other HssEnergy object to compare to.
	 * @return True if the objects are equal, false otherwise.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof HssEnergy)) {
			return false;
		}

		HssEnergy otherHssEnergy = (HssEnergy) other;

		// The primitive field is compared first as the cheapest check.
		if (energy != otherHssEnergy.energy) {
			return false;
		}

		if (!Preconditions.areEqual(duration, otherHssEnergy.duration)) {
			return false;
		}

		if (!Preconditions.areEqual(temperature, otherHssEnergy.temperature)) {
			return false;
		}

		if (!Preconditions.areEqual(offset, otherHssEnergy.offset)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Same 31-multiplier scheme as equals' field order; keep both in step when adding fields.
		int result = Integer.hashCode(energy) * 31;
		result = Strings.hashCombine(duration, result, 31);
		result = (temperature.hashCode() + result) * 31;

		// The last field is added without a multiply, ending the chain.
		return offset.hashCode() + result;
	}

	@Override
	public final String toString() {
		return "HssEnergy(energy=" + energy + ", duration=" + duration + ", temperature=" + temperature + ", offset=" + offset + ")";
	}
}
