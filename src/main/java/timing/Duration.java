package timing;

import app.prefs.MathUtils;
import logging.Logger;
import collections.CollectionUtils;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.time.DurationUnit;

/**
 * A Kotlin {@code kotlin.time.Duration} held in its raw long encoding; the members hand on to
 * Kotlin's Duration functions, which Java can only reach through their mangled names.
 */
public final class Duration implements Comparable {
    public static final Duration INFINITE;
    public static final Logger lock = new Logger();
    public static final long NEG_INFINITE;

    /**
     * Kotlin's Duration companion; callers only check it for null.
     */
    public static final kotlin.time.Duration.Companion Companion = kotlin.time.Duration.Companion;

    public static final Duration ZERO = new Duration(0L);

    /**
     * The infinite duration, which the app returns for a time it cannot work out.
     */
    public static final Duration INVALID;

    /**
     * The infinite duration, as the open upper end of a range.
     */
    public static final Duration MAX;

    private static final MethodHandle PLUS = function("plus-LRDsOJo", long.class, long.class, long.class);
    private static final MethodHandle MINUS = function("minus-LRDsOJo", long.class, long.class, long.class);
    private static final MethodHandle UNARY_MINUS = function("unaryMinus-UwyO8pc", long.class, long.class);
    private static final MethodHandle TIMES_INT = function("times-UwyO8pc", long.class, long.class, int.class);
    private static final MethodHandle TIMES_DOUBLE = function("times-UwyO8pc", long.class, long.class, double.class);
    private static final MethodHandle DIV_INT = function("div-UwyO8pc", long.class, long.class, int.class);
    private static final MethodHandle DIV_DOUBLE = function("div-UwyO8pc", long.class, long.class, double.class);
    private static final MethodHandle DIV_DURATION = function("div-LRDsOJo", double.class, long.class, long.class);
    private static final MethodHandle ABSOLUTE_VALUE = function("getAbsoluteValue-UwyO8pc", long.class, long.class);
    private static final MethodHandle COMPARE_TO = function("compareTo-LRDsOJo", int.class, long.class, long.class);
    private static final MethodHandle TO_DOUBLE = function("toDouble-impl", double.class, long.class, DurationUnit.class);
    private static final MethodHandle TO_LONG = function("toLong-impl", long.class, long.class, DurationUnit.class);
    private static final MethodHandle IN_WHOLE_MILLISECONDS = function("getInWholeMilliseconds-impl", long.class, long.class);
    private static final MethodHandle TO_STRING = function("toString-impl", String.class, long.class);

    static {
        int slotIndex = DurationPool.slotIndex;
        // Both infinities are millisecond-encoded at ±(Long.MAX_VALUE / 2).
        INFINITE = new Duration(MathUtils.durationOfMillis(4611686018427387903L));
        NEG_INFINITE = MathUtils.durationOfMillis(-4611686018427387903L);
        INVALID = INFINITE;
        MAX = INFINITE;
    }

    /**
     * The raw value: the count shifted left by one, with the low bit set for milliseconds and
     * clear for nanoseconds.
     */
    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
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
        return value == INFINITE.rawValue || value == NEG_INFINITE;
    }

    // Arithmetic

    public Duration plus(Duration other) {
        return new Duration((long) call(PLUS, rawValue, other.rawValue));
    }

    /**
     * Moves this time on by the given duration, the same as plus.
     */
    public Duration shiftBy(Duration other) {
        return plus(other);
    }

    /**
     * Moves this time by the given offset, the same as plus.
     */
    public Duration shift(Duration other) {
        return plus(other);
    }

    /**
     * Adds a signed offset, the same as plus.
     */
    public Duration adjustBy(Duration other) {
        return plus(other);
    }

    public Duration minus(Duration other) {
        return new Duration((long) call(MINUS, rawValue, other.rawValue));
    }

    public Duration unaryMinus() {
        return new Duration((long) call(UNARY_MINUS, rawValue));
    }

    public Duration negate() {
        return unaryMinus();
    }

    public Duration negated() {
        return unaryMinus();
    }

    public Duration times(int scale) {
        return new Duration((long) call(TIMES_INT, rawValue, scale));
    }

    public Duration times(double scale) {
        return new Duration((long) call(TIMES_DOUBLE, rawValue, scale));
    }

    public Duration multipliedBy(int scale) {
        return times(scale);
    }

    public Duration scaledBy(double scale) {
        return times(scale);
    }

    public Duration div(int scale) {
        return new Duration((long) call(DIV_INT, rawValue, scale));
    }

    public Duration div(double scale) {
        return new Duration((long) call(DIV_DOUBLE, rawValue, scale));
    }

    /**
     * Half of this duration.
     */
    public Duration half() {
        return div(2);
    }

    /**
     * The ratio of this duration to the other, e.g. 1/100 s to 1/50 s gives 0.5.
     */
    public double div(Duration other) {
        return (double) call(DIV_DURATION, rawValue, other.rawValue);
    }

    public double ratioTo(Duration other) {
        return div(other);
    }

    public double ratio(Duration other) {
        return div(other);
    }

    public Duration getAbsoluteValue() {
        return new Duration((long) call(ABSOLUTE_VALUE, rawValue));
    }

    public Duration absolute() {
        return getAbsoluteValue();
    }

    // Comparison

    @Override
    public int compareTo(Object other) {
        return (int) call(COMPARE_TO, rawValue, ((Duration) other).rawValue);
    }

    public int compareWith(Duration other) {
        return compareTo(other);
    }

    // Conversion; units are numbered from 1 in DurationUnit order: 1 nanoseconds, 2 microseconds,
    // 3 milliseconds, 4 seconds, 5 minutes, 6 hours, 7 days.

    public double toDouble(int unit) {
        return (double) call(TO_DOUBLE, rawValue, unitOf(unit));
    }

    public double getScaled(int unit) {
        return toDouble(unit);
    }

    public double lengthIn(int unit) {
        return toDouble(unit);
    }

    public double doubleValueIn(int unit) {
        return toDouble(unit);
    }

    public double seconds(int unit) {
        return toDouble(unit);
    }

    /**
     * The length in whole units, rounded toward zero.
     */
    public long toLong(int unit) {
        return (long) call(TO_LONG, rawValue, unitOf(unit));
    }

    public long valueIn(int unit) {
        return toLong(unit);
    }

    /**
     * The length in whole nanoseconds.
     */
    public long toLong() {
        return toLong(1);
    }

    public long toMillis() {
        return (long) call(IN_WHOLE_MILLISECONDS, rawValue);
    }

    /**
     * The length in seconds, e.g. 1/250 s gives 0.004.
     */
    public double toSeconds() {
        return toDouble(4);
    }

    public double length() {
        return toSeconds();
    }

    public double stops() {
        return toSeconds();
    }

    public double getValue() {
        return toSeconds();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && ((Duration) other).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }

    @Override
    public String toString() {
        return (String) call(TO_STRING, rawValue);
    }

    private static DurationUnit unitOf(int unit) {
        return DurationUnit.values()[unit - 1];
    }

    private static MethodHandle function(String name, Class<?> returnType, Class<?>... parameterTypes) {
        try {
            return MethodHandles.publicLookup().findStatic(kotlin.time.Duration.class, name, MethodType.methodType(returnType, parameterTypes));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static Object call(MethodHandle function, Object... arguments) {
        try {
            return function.invokeWithArguments(arguments);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
