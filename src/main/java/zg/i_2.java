/*
 * Wraps one raw result value. equals, hashCode and toString all read only that value, so two
 * wrappers of equal values act alike in sets and maps.
 */
package zg;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Boxed result of a continuation resume (kotlin.Result as seen from Java): compared by the value
 * it holds.
 */
public final class i_2 {
    public final Object value;

    public i_2(Object value) {
        this.value = value;
    }

    /**
     * Text of a raw result value: "Failure(...)" for a failure, "Success(...)" otherwise.
     */
    public static String b(Object value) {
        if (value instanceof Result.Failure) {
            return value.toString();
        }
        // Anything that is not a Result.Failure, null included, counts as success: b(5) gives
        // "Success(5)" and b(null) gives "Success(null)".
        return "Success(" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && Intrinsics.areEqual(this.value, ((i_2) other).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which matches equals, since Intrinsics.areEqual treats two nulls as
        // equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return b(this.value);
    }
}
