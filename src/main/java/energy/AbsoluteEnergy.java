package energy;

import checks.Preconditions;

/**
 * Absolute energy type that conforms to Comparable interface.
 */
public final class AbsoluteEnergy implements EnergyValue {

    /**
     * Absolute energy value.
     */
    public final double value;

    /**
     * Constructor for AbsoluteEnergy.
     *
     * @param value The absolute energy value.
     */
    public AbsoluteEnergy(double value) {
        this.value = value;
    }

    /**
     * Compares this energy to another one; values closer than 1e-6 count as equal.
     *
     * @param other The other energy to compare to.
     * @return 0 if the values are nearly equal, else the result of Double.compare.
     */
    public final int compareEnergy(AbsoluteEnergy other) {
        // The 1e-6 tolerance keeps tiny rounding differences from changing sort order.
        Preconditions.checkNotNull(other, "other");
        // Example: 1.0000001 vs 1.0 differ by 1e-7, so this returns 0.
        return Math.abs(value - other.value) < 1.0E-6 ? 0 : Double.compare(value, other.value);
    }

    /**
     * @return the energy value.
     */
    @Override
    public final double getValue() {
        return value;
    }

    /**
     * Scale energy by factor.
     *
     * @param factor The factor to scale the energy.
     * @return The scaled energy.
     */
    public final AbsoluteEnergy scale(double factor) {
        return new AbsoluteEnergy(value * factor);
    }

    /**
     * Compare energy to other energy.
     *
     * @param other The other energy to compare to.
     * @return Negative integer if this must appear before other,
     *         zero if this must appear at the same position as other,
     *         positive integer if this must appear after other.
     */
    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException if other is not an AbsoluteEnergy.
        return compareEnergy((AbsoluteEnergy) other);
    }

    /**
     * Equals function for AbsoluteEnergy.
     *
     * @param other The other object to compare to.
     * @return True if the objects are equal, false otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteEnergy)) {
            return false;
        }

        AbsoluteEnergy otherEnergy = (AbsoluteEnergy) other;

        // Equality goes through areEqualDouble, not the 1e-6 tolerance of compareEnergy.
        if (!Preconditions.areEqualDouble(value, otherEnergy.value)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the exact double, so values that compare as 0 may hash differently.
        return Double.hashCode(value);
    }

    @Override
    public final String toString() {
        return "AbsoluteEnergy(value=" + value + ")";
    }
}
