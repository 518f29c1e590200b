/*
 * Encodes a count and its unit into the single long that kotlin.time.Duration holds.
 */
package conversions;

/**
 * Builds kotlin.time.Duration raw values: the count shifted left by one, the low bit clear for
 * nanoseconds and set for milliseconds (kotlin's durationOfNanos and durationOfMillis).
 */
public final class DurationFactory {

    private DurationFactory() {
    }

    public static long ofNanos(long nanos) {
        // 5 nanoseconds gives 10, with the low bit left clear.
        return nanos << 1;
    }

    public static long ofMillis(long millis) {
        // 5 milliseconds gives 11: the shift, then the unit bit set.
        return (millis << 1) + 1;
    }
}
