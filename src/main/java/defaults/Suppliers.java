/*
 * LIST is a method reference to Kotlin's emptyList, so every invoke returns an empty read-only
 * list rather than a new mutable one.
 */
package defaults;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Shared suppliers of default values.
 */
public final class Suppliers {

    /**
     * Supplies the empty list.
     */
    public static final Function0 LIST = CollectionsKt::emptyList;

    private Suppliers() {
    }
}
