/*
 * Wraps the double ratio of two AbsoluteEnergy values; equality, hash and text all follow that
 * double.
 */
package levels;

import energy.AbsoluteEnergy;

/**
 * Where an energy lies in a range ending at a given top energy: the energy as a fraction of the top.
 */
public final class EnergyIndex {
    public final double value;

    public EnergyIndex(double value) {
        this.value = value;
    }

    /**
     * @return the fraction, e.g. 0.25 for 125 of 500.
     */
    public static EnergyIndex of(AbsoluteEnergy energy, AbsoluteEnergy top) {
        // Plain double division: a top of zero gives infinity, or NaN when energy is zero too,
        // rather than an exception.
        return new EnergyIndex(energy.value / top.value);
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart.
        return this == other || (other instanceof EnergyIndex && Double.compare(this.value, ((EnergyIndex) other).value) == 0);
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "EnergyIndex(value=" + this.value + ")";
    }
}
