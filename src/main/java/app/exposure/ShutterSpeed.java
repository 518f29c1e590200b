/*
 * Represents a shutter speed as a Duration, used for ordering, equality and hashing, and a
 * Rational used only for display. Two instances with equal durations are equal and sort together,
 * whatever fraction they show.
 */
package app.exposure;

import android.util.Rational;

import java.util.Objects;

import timing.Duration;

import config.ConfigSelector;

import rb.Bucket;

import checks.Preconditions;

public final class ShutterSpeed implements Bucket {
    public static final Companion Companion = new Companion();

    /**
     * Companion of the shutter speed values.
     */
    public static final class Companion {
    }

    public final Duration duration;
    public final Rational userValue;

    /**
     * The stored duration is rebuilt through valueIn(2) and durationFromValue. The display
     * fraction is doubleValueIn(4) of that result over 10000, with the numerator truncated by the
     * int cast; an amount of 0.5 gives 5000/10000, which Rational reduces to 1/2.
     */
    public ShutterSpeed(Duration duration) {
        Preconditions.checkNotNull(duration, "duration");
        Objects.requireNonNull(Companion);
        Duration rounded = ConfigSelector.durationFromValue(duration.valueIn(2), 2);
        double amount = ConfigSelector.durationFromValue(duration.valueIn(2), 2).doubleValueIn(4);
        Rational rational = new Rational((int) (amount * 10000), 10000);
        this.duration = rounded;
        this.userValue = rational;
    }

    /**
     * Keeps the exact fraction 1/denominator for display and derives the duration from its double
     * value, so table entries show as 1/8000, 1/30 and so on.
     */
    public ShutterSpeed(int denominator) {
        Rational rational = new Rational(1, denominator);
        double doubleValue = rational.doubleValue();
        Duration converted = ConfigSelector.durationFromDouble(doubleValue, 4);
        this.duration = converted;
        this.userValue = rational;
    }

    @Override
    public final int compareTo(Object other) {
        Bucket bucket = (Bucket) other;
        Preconditions.checkNotNull(bucket, "other");
        return this.duration.compareWith(((ShutterSpeed) bucket).duration);
    }

    public final boolean equals(Object other) {
        Duration duration = this.duration;
        Bucket bucket = other instanceof Bucket ? (Bucket) other : null;
        return Preconditions.areEqual(duration, bucket != null ? ((ShutterSpeed) bucket).duration : null);
    }

    public final int hashCode() {
        return this.duration.hashCode();
    }

    public final String toString() {
        Duration duration = this.duration;
        String str = userValueString();
        return "ShutterSpeed(" + duration + ", " + str + ")";
    }

    public final String userValueString() {
        String text = this.userValue.toString();
        Preconditions.checkNotNullValue(text, "userValue.toString()");
        return text;
    }
}
