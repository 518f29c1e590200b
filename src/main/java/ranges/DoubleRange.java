/*
 * Wraps a Kotlin closed double range, built once in the constructor, and passes every member on to
 * it, so containment, emptiness and text follow the library's rules. Equality holds only between
 * two DoubleRange objects whose wrapped ranges are equal; a plain library range with the same
 * bounds is not equal to one.
 */
package ranges;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * A closed range of doubles (Kotlin's {@code start..endInclusive} on Double), handed on to the
 * library's range.
 */
public final class DoubleRange implements ClosedFloatingPointRange<Double> {
    private final ClosedFloatingPointRange<Double> range;

    public DoubleRange(double start, double endInclusive) {
        // The bounds are kept as given, so a start above the end, as in 2.0..1.0, makes an empty
        // range.
        this.range = RangesKt.rangeTo(start, endInclusive);
    }

    @Override
    public Double getStart() {
        return this.range.getStart();
    }

    @Override
    public Double getEndInclusive() {
        return this.range.getEndInclusive();
    }

    @Override
    public boolean contains(Double value) {
        return this.range.contains(value);
    }

    @Override
    public boolean isEmpty() {
        return this.range.isEmpty();
    }

    @Override
    public boolean lessThanOrEquals(Double a, Double b) {
        return this.range.lessThanOrEquals(a, b);
    }

    @Override
    public boolean equals(Object other) {
        // The library treats any two empty ranges as equal, so 2.0..1.0 equals 5.0..3.0.
        return other instanceof DoubleRange && this.range.equals(((DoubleRange) other).range);
    }

    @Override
    public int hashCode() {
        return this.range.hashCode();
    }

    @Override
    public String toString() {
        return this.range.toString();
    }
}
