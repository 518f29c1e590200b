/*
 * Wraps an android.util.Range so that Kotlin code can use the sensor's ISO range as a ClosedRange.
 * Every query is passed on to the wrapped range, so both bound pairs give the same numbers: for
 * [100, 3200], getLower and getStart are both 100, and getUpper and getEndInclusive are both 3200.
 */
package sensors;

import android.util.Range;
import kotlin.ranges.ClosedRange;

/**
 * The sensor's ISO sensitivity range as a closed range; its bounds are those of the camera's range.
 */
public final class IsoRange implements ClosedRange<Integer> {
    public final Range<Integer> range;

    public IsoRange(Range<Integer> range) {
        this.range = range;
    }

    public Integer getLower() {
        return this.range.getLower();
    }

    public Integer getUpper() {
        return this.range.getUpper();
    }

    @Override
    public Integer getStart() {
        return this.range.getLower();
    }

    @Override
    public Integer getEndInclusive() {
        return this.range.getUpper();
    }

    @Override
    public boolean contains(Integer value) {
        // Both ends are inclusive, so for [100, 3200] both 100 and 3200 are contained.
        return this.range.contains(value);
    }

    @Override
    public boolean isEmpty() {
        // android.util.Range's constructor rejects a lower bound above the upper one, so a range
        // built that way makes this return false.
        return this.range.getLower().compareTo(this.range.getUpper()) > 0;
    }
}
