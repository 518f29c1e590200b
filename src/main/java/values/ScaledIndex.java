/*
 * Wraps one double as a comparable value, so step positions sort, compare and hash by their scaled
 * value alone.
 */
package values;

/**
 * A step index scaled to its value (index * step); ordered by that value.
 */
public final class ScaledIndex implements Comparable<ScaledIndex> {
    public final double value;

    public ScaledIndex(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public final int compareTo(ScaledIndex other) {
        // Double.compare puts NaN above every number and -0.0 below 0.0, unlike the < operator.
        return Double.compare(this.value, other.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaledIndex)) {
            return false;
        }
        // Double.compare is used rather than ==, so equals agrees with compareTo and hashCode: NaN
        // equals NaN, while 0.0 and -0.0 differ.
        return Double.compare(this.value, ((ScaledIndex) other).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ScaledIndex(value=" + this.value + ")";
    }
}
