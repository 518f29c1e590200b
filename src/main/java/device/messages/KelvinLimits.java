/*
 * Holds a min and max kelvin pair. Two instances are equal only when both bounds match, and
 * hashCode is 31 × min + max, so 2700 and 6500 give 90200.
 */
package device.messages;

/**
 * Device report of the lowest and highest colour temperature, in kelvin, its light can be set to;
 * its wire id and payload layout appear nowhere in the sources, so no decoder produces it yet.
 */
public final class KelvinLimits extends DeviceMessage {
    public final int min;
    public final int max;

    /**
     * The constructor does not compare min with max; it stores the pair exactly as given.
     */
    public KelvinLimits(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KelvinLimits)) return false;
        KelvinLimits other = (KelvinLimits) o;
        return min == other.min && max == other.max;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(min) * 31 + Integer.hashCode(max);
    }

    @Override
    public String toString() {
        return "KelvinLimits(min=" + min + ", max=" + max + ")";
    }
}
