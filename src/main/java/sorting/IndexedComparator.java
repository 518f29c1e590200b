/*
 * Sorts readout times in ascending order of shutterSpeed. The stored index has no effect on the
 * comparison.
 */
package sorting;

import app.calibration.ReadoutTime;
import java.util.Comparator;

/**
 * Orders readout times by their shutter speed, shortest first; {@code index} names the ordering
 * its caller asked for (7: readout times by shutter speed).
 */
public final class IndexedComparator implements Comparator {
    public final int index;

    public IndexedComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Uses the natural order of the shutterSpeed type, so a null shutterSpeed in first throws
        // NullPointerException.
        return ((ReadoutTime) first).shutterSpeed.compareTo(((ReadoutTime) second).shutterSpeed);
    }
}
