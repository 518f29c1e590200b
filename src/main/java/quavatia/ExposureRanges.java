/*
 * Pairs the ISO and shutter speed ranges as one immutable value, with equality and hashing taken
 * from both ranges.
 */
package quavatia;

import checks.Preconditions;
import kotlin.ranges.ClosedRange;

public final class ExposureRanges {
    /**
     * Camera's ISO range
     */
    public final ClosedRange isoRange;

    /**
     * Camera's shutter speed range
     */
    public final ClosedRange shutterRange;

    public ExposureRanges(ClosedRange isoRange, ClosedRange shutterSpeedRange) {
        this.isoRange = isoRange;
        this.shutterRange = shutterSpeedRange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExposureRanges)) return false;

        ExposureRanges that = (ExposureRanges) other;

        if (!Preconditions.equal(this.isoRange, that.isoRange)) return false;
        if (!Preconditions.equal(this.shutterRange, that.shutterRange)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two as isoHash × 31 + shutterHash, so swapping the ranges usually changes
        // the result; hashCode is called directly on both fields, so neither may be null here.
        int code = isoRange.hashCode();
        code = code * 31 + shutterRange.hashCode();
        return code;
    }

    @Override
    public final String toString() {
        return "CameraCharacteristics(isoRange=" + this.isoRange + ", shutterRange=" + this.shutterRange + ")";
    }
}
