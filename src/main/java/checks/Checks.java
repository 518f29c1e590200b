/*
 * Kotlin's null and equality checks for Java callers: checkParameter throws on a null parameter
 * and names it, and areEqual compares by equals after its null test.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameter null checks and equality of compiled Kotlin code, handed on to Kotlin's Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
