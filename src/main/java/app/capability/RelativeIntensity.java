/*
 * Intensity stored as a raw int value10 whose scaled value is value10 divided by ten, minus ten.
 * Equality and hashing use value10 and ordering uses the scaled value, so for two
 * RelativeIntensity objects the two agree.
 */
package app.capability;

import checks.Preconditions;
import scalars.ScalarValue;

public final class RelativeIntensity implements ScalarValue {
    public final int value10;

    @Override
    public final int compareTo(Object o) {
        ScalarValue other = (ScalarValue) o;
        Preconditions.checkNotNullParameter(other, "other");
        // Compares against any ScalarValue, not only another RelativeIntensity.
        return Double.compare(this.getValue(), other.getValue());
    }

    @Override
    public final String toString() {
        return "RelativeIntensity(value10=" + value10 + ")";
    }

    public RelativeIntensity(int value10) {
        this.value10 = value10;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeIntensity)) {
            return false;
        }
        RelativeIntensity intensity = (RelativeIntensity) other;
        return this.value10 == intensity.value10;
    }

    @Override
    public final double getValue() {
        // Example: a value10 of 150 gives 5.0, 100 gives 0.0 and 0 gives -10.0.
        return value10 / 10.0 - 10.0;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value10);
    }
}
