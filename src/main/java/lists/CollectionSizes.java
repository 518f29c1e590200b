/*
 * Returns the exact size for any Collection and defaultSize for other iterables, e.g. a set of 3
 * gives 3.
 */
package lists;

import kotlin.collections.CollectionsKt;

/**
 * Size hint of an iterable for presizing a new list: its size if it is a collection, else the
 * default.
 */
public final class CollectionSizes {

    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
