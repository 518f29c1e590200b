/*
 * A step-one progression that also answers range queries, reading its bounds from the
 * progression's first and last.
 */
package app.collections;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;

/**
 * The steps of an effect setting from first to last, one apart: Kotlin's IntRange under the name
 * app.loader.EnergyGroup uses.
 */
public final class IndexRange extends IntProgression implements ClosedRange<Integer> {
    public IndexRange(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public Integer getStart() {
        return getFirst();
    }

    @Override
    public Integer getEndInclusive() {
        return getLast();
    }

    @Override
    public boolean contains(Integer value) {
        // Unboxes value, so a null argument throws; IndexRange(3, 5) contains 3, 4 and 5, and
        // IndexRange(5, 3) is empty.
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }
}
