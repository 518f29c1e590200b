/*
 * Gives Java callers two names for the same size hint; both call the Kotlin library function with
 * the same arguments, so they always agree.
 */
package iterables;

import kotlin.collections.CollectionsKt;

/**
 * Size hints for iterables, handed on to the Kotlin standard library's CollectionsKt.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /**
     * The size of the iterable when it is a collection, else the given default.
     */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // A four-element list gives 4; an iterable that is not a Collection gives defaultSize,
        // e.g. 10.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * The size of the iterable when it is a collection, else the given default.
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
