/*
 * Array-to-list helpers for Java callers, each a single ArraysKt call; later writes to the array
 * do not reach the returned lists.
 */
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Array helpers of the Kotlin standard library, handed on to ArraysKt.
 */
public final class ArraysUtils {
    private ArraysUtils() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    public static List<Integer> toList(int[] array) {
        // Boxes each int into the new list, e.g. {3, 1} becomes [3, 1].
        return ArraysKt.toList(array);
    }

    /**
     * The array's non-null elements, in order.
     */
    public static <T> List<T> filterNotNull(T[] array) {
        return ArraysKt.filterNotNull(array);
    }
}
