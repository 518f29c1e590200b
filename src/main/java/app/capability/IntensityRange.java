/*
 * Closed range of RelativeIntensity values from start to endInclusive, with both ends included.
 * Distance is measured on the scaled value from getValue, while iteration steps one raw value10
 * unit at a time and maps each int through LambdaFunction.LAMBDA_18.
 */
package app.capability;

import java.util.Iterator;

import checks.Preconditions;
import coroutines.PacketFactory;
import app.capture.controls.LambdaFunction;
import kotlin.ranges.IntRange;
import app.collections.ComparableList;
import scalars.ScalarValue;

public final class IntensityRange extends ComparableList {
    public final RelativeIntensity start;
    public final RelativeIntensity endInclusive;

    public IntensityRange(RelativeIntensity start, RelativeIntensity endInclusive) {
        super();
        Preconditions.checkNotNullParameter(start, "start");
        Preconditions.checkNotNullParameter(endInclusive, "endInclusive");
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final double distance(Comparable comparable, Comparable comparable1) {
        ScalarValue from = (ScalarValue) comparable;
        ScalarValue to = (ScalarValue) comparable1;
        Preconditions.checkNotNullParameter(from, "from");
        Preconditions.checkNotNullParameter(to, "to");
        // For value10 of 120 and 100 the scaled values are 2.0 and 0.0, so the distance is 2.0.
        return Math.abs(from.getValue() - to.getValue());
    }

    @Override
    public final Iterator iterator() {
        // Yields endInclusive.value10 minus start.value10 plus one items, or none when start is
        // larger.
        return PacketFactory.map(new IntRange(this.start.value10, this.endInclusive.value10).iterator(), LambdaFunction.LAMBDA_18);
    }

    @Override
    public final Comparable getStart() {
        return start;
    }

    @Override
    public final Comparable getEndInclusive() {
        return endInclusive;
    }

    @Override
    public final ComparableList empty() {
        // a start above the end makes the range empty
        return new IntensityRange(new RelativeIntensity(0), new RelativeIntensity(-1));
    }
}
