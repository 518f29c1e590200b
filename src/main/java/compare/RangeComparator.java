/*
 * Compares ranges by getStart alone via compareValues, so equal starts compare as equal whatever
 * the ends; any argument that is not a ClosedRange makes the cast throw.
 */
package compare;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.ClosedRange;

/**
 * Orders ranges by their start (the comparator of sortedBy { it.start }).
 */
public final class RangeComparator implements Comparator<Object> {
    /**
     * The index that the compiled lambda carried; this comparator has one form only.
     */
    public final int id;

    public RangeComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ClosedRange) a).getStart(), ((ClosedRange) b).getStart());
    }
}
