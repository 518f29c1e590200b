/*
 * A value object holding four exposure measures. Equality, hashing and the text form are written
 * out by hand here, and they all use the fields in the same order: overexposureB, overexposureA,
 * centerB, centerA.
 */
package stats;

/**
 * Clipping and mean levels measured over one region of two pixel grids (A and B, in the order the
 * histogram counter is given them): clipped fractions from 0 to 1 and mean pixel levels.
 */
public final class ExposureStats {
    /** Fraction of grid B's pixels at or above the clipping level. */
    public final double overexposureB;
    /** Fraction of grid A's pixels at or above the clipping level. */
    public final double overexposureA;
    /** Mean level of grid B's pixels. */
    public final double centerB;
    /** Mean level of grid A's pixels. */
    public final double centerA;

    /**
     * Parameters come in B-before-A order, so swapping the arguments silently swaps the two grids.
     */
    public ExposureStats(double overexposureB, double overexposureA, double centerB, double centerA) {
        this.overexposureB = overexposureB;
        this.overexposureA = overexposureA;
        this.centerB = centerB;
        this.centerA = centerA;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExposureStats)) {
            return false;
        }
        ExposureStats that = (ExposureStats) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode, so equal objects always hash the same.
        return Double.compare(this.overexposureB, that.overexposureB) == 0
                && Double.compare(this.overexposureA, that.overexposureA) == 0
                && Double.compare(this.centerB, that.centerB) == 0
                && Double.compare(this.centerA, that.centerA) == 0;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash; the order of the fields changes the result.
        int result = Double.hashCode(this.overexposureB);
        result = result * 31 + Double.hashCode(this.overexposureA);
        result = result * 31 + Double.hashCode(this.centerB);
        return result * 31 + Double.hashCode(this.centerA);
    }

    @Override
    public String toString() {
        // Prints each field with its name, in constructor order.
        return "ExposureStats(overexposureB=" + this.overexposureB + ", overexposureA=" + this.overexposureA
                + ", centerB=" + this.centerB + ", centerA=" + this.centerA + ")";
    }
}
