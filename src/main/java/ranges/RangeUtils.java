/*
 * Static clamping helpers that pass straight to Kotlin's coerceIn to keep a value inside its
 * bounds.
 */
package ranges;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

/**
 * Range clamping helpers of the Kotlin standard library, handed on to RangesKt.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /**
     * Clamps an int into the range, e.g. 3200 into 100..1600 gives 1600.
     */
    public static int clampInt(int value, ClosedRange range) {
        // An empty range throws IllegalArgumentException. The unchecked cast means a range of
        // another element type fails only when its bounds are compared.
        return RangesKt.coerceIn(value, (ClosedRange<Integer>) range);
    }

    /**
     * Clamps a comparable value into the range.
     */
    public static Comparable clamp(Comparable value, ClosedRange range) {
        return RangesKt.coerceIn(value, range);
    }

    /**
     * Clamps a long between the two bounds.
     */
    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        // minimumValue above maximumValue throws IllegalArgumentException, as with bounds 10 and
        // 1.
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
