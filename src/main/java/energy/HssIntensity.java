package energy;

import text.Strings;

import temperature.Kelvin;

import checks.Preconditions;

import timing.Duration;

/**
 * Intensity class for HSS messages.
 *
 * @param intensity Intensity value
 * @param duration Duration value
 * @param temperature Temperature value
 * @param offset Offset value
 */
public final class HssIntensity extends EnergyModel {

    public final int intensity;
    public final Duration duration;
    public final Kelvin temperature;
    public final Duration offset;

    /**
     * Intensity class for HSS messages.
     *
     * @param intensity Intensity value
     * @param duration Duration value
     * @param temperature Temperature value
     * @param offset Offset value
     */
    public HssIntensity(int intensity, Duration duration, Kelvin temperature, Duration offset) {
        // Every object field is required non-null, which hashCode relies on.
        Preconditions.checkNotNull(duration, "duration");
        Preconditions.checkNotNull(temperature, "temperature");
        Preconditions.checkNotNull(offset, "offset");
        // super runs after the checks, so construction fails before any field is assigned.
        this.intensity = intensity;
        this.duration = duration;
        this.temperature = temperature;
        this.offset = offset;
    }

    /**
     * Checks the equality of two HssIntensity objects.
     * The objects are equal if they have the same intensity, duration, temperature and offset.
     *
     * @param other The other HssIntensity object to compare.
     * @return True if the objects are equal, false otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof HssIntensity)) {
            return false;
        }

        HssIntensity otherHssIntensity = (HssIntensity) other;

        // Compares the same four fields that hashCode mixes, keeping equal objects hash-equal.
        if (this.intensity != otherHssIntensity.intensity) {
            return false;
        }
        if (!Preconditions.areEqual(this.duration, otherHssIntensity.duration)) {
            return false;
        }
        if (!Preconditions.areEqual(this.temperature, otherHssIntensity.temperature)) {
            return false;
        }
        if (!Preconditions.areEqual(this.offset, otherHssIntensity.offset)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 so field order changes the hash.
        int hash = Integer.hashCode(intensity) * 31;
        hash = Strings.hashCombine(duration, hash, 31);
        hash = (temperature.hashCode() + hash) * 31;
        // offset.hashCode is called directly, relying on the constructor's non-null check.
        return offset.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "HssIntensity(intensity=" + intensity + ", duration=" + duration + ", temperature=" + temperature + ", offset=" + offset + ")";
    }
}
