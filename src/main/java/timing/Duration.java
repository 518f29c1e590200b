package timing;

import app.prefs.MathUtils;
import logging.Logger;
import collections.CollectionUtils;

public abstract class Duration implements Comparable {
    public static final long INFINITE;
    public static final Logger lock = new Logger();
    public static final long NEG_INFINITE;

    static {
        int slotIndex = DurationPool.slotIndex;
        // Both infinities are millisecond-encoded at ±(Long.MAX_VALUE / 2).
        INFINITE = MathUtils.durationOfMillis(4611686018427387903L);
        NEG_INFINITE = MathUtils.durationOfMillis(-4611686018427387903L);
    }

    // Adds nanoseconds to milliseconds; falls back to a clamped millisecond value outside the nanosecond range
    public static final long add(long millis, long nanos) {
        // Example: millis 5, nanos 2,500,000 gives wholeMillis 2 and totalMillis 7, so the result
        // is 7,500,000 ns. Negative nanos truncate toward zero, and the remainder keeps its sign.
        long nanosPerMilli = 1000000;
        long wholeMillis = nanos / nanosPerMilli;
        long totalMillis = millis + wholeMillis;
        // Within about ±4.6e12 ms, totalMillis × 1,000,000 still fits the nanosecond encoding.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            return MathUtils.durationOfNanos((totalMillis * nanosPerMilli) + (nanos - (nanosPerMilli * wholeMillis)));
        }
        // Totals beyond the range saturate at INFINITE or NEG_INFINITE.
        return MathUtils.durationOfMillis(CollectionUtils.clamp(totalMillis, -4611686018427387903L, 4611686018427387903L));
    }

    // The lowest bit is clear for values stored in nanoseconds
    public static final boolean isInNanos(long value) {
        return ((int) value & 1) == 0;
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }
}
