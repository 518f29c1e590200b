/*
 * Sorting and first-element helpers for Java callers, each a single CollectionsKt call that keeps
 * no state.
 */
package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers of the Kotlin standard library, handed on to CollectionsKt.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * A new list of the elements, sorted by the comparator (stable).
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        // Elements that the comparator calls equal keep their input order, and the source is left
        // unchanged.
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * The first element; throws NoSuchElementException when the list is empty.
     */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
