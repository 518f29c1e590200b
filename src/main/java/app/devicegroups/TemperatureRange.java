/*
 * An inclusive range of integer indices scaled by a step. Start and end are kept as ints and also
 * as ScaledIndex endpoints, each equal to its index times the step. Iteration walks the indices
 * one at a time and maps each to an element, distance compares two points by their scaled values,
 * and empty returns a range with no indices.
 */
package app.devicegroups;

import app.collections.ComparableList;
import values.ScaledIndex;
import collections.CollectionUtils;
import kotlin.ranges.IntRange;
import app.capture.dispatch.DispatchLambda;
import checks.Preconditions;
import java.util.Iterator;
import mapping.MappingIterator;

public final class TemperatureRange extends ComparableList {
    public final int minValue;
    public final int maxValue;
    public final double step;
    public final ScaledIndex startPoint;
    public final ScaledIndex endPoint;

    public TemperatureRange(int start, int end, double step) {
        this.minValue = start;
        this.maxValue = end;
        this.step = step;
        // With start 20, end 50 and step 0.5, startPoint holds 10.0 and endPoint holds 25.0; the
        // int is widened to double before the multiplication.
        this.startPoint = new ScaledIndex(start * step);
        this.endPoint = new ScaledIndex(end * step);
    }

    @Override
    public final double distance(Comparable from, Comparable to) {
        ScaledIndex fromValue = (ScaledIndex) from;
        ScaledIndex toValue = (ScaledIndex) to;
        Preconditions.checkNotNullParameter(fromValue, "from");
        Preconditions.checkNotNullParameter(toValue, "to");
        // The order of the arguments does not matter: 10.0 and 25.0 give 15.0 either way.
        return Math.abs(fromValue.getValue() - toValue.getValue()); // Calculate distance
    }

    /**
     * For minValue 20 and maxValue 50, the IntRange covers 31 indices with both ends included;
     * when minValue exceeds maxValue it covers none.
     */
    @Override
    public final Iterator iterator() {
        // Walks the range in steps of 1, mapping each index
        return new MappingIterator(CollectionUtils.step(new IntRange(this.minValue, this.maxValue), 1).iterator(),
                new DispatchLambda(this, 8));
    }

    @Override
    public final Comparable getStart() {
        return startPoint;
    }

    @Override
    public final Comparable getEndInclusive() {
        return endPoint;
    }

    @Override
    public final ComparableList empty() {
        // IntRange(0, -1) holds no integers, so iteration yields nothing; the endpoints become 0.0
        // and -1.0.
        return new TemperatureRange(0, -1, 1.0);
    }
}
