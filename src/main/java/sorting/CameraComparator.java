/*
 * Sorts camera descriptors in ascending order of focalLength35mmEqv. The stored index has no
 * effect on the order.
 */
package sorting;

import app.camera.characteristics.CameraDescriptor;
import java.util.Comparator;

/**
 * Orders camera descriptors by their 35 mm equivalent focal length, widest first (the comparator
 * of sortedBy { it.focalLength35mmEqv }); {@code index} is the index the compiled lambda carried.
 */
public final class CameraComparator implements Comparator {
    public final int index;

    public CameraComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Integer.compare cannot overflow, as subtraction could. For example, 24 against 70 gives
        // a negative result, so the 24 mm camera sorts first.
        return Integer.compare(((CameraDescriptor) first).focalLength35mmEqv, ((CameraDescriptor) second).focalLength35mmEqv);
    }
}
