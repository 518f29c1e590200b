/*
 * Static helpers called as extensions on Theme, ExposureRanges, SharedPreferences, flows and
 * capture metadata. Theme colours come from the data of a resolved TypedValue, comparisons go
 * through Kotlin's maxOf and minOf, exposure limits come from one scan of the camera's lists, and
 * the rest convert or delay values for analytics and flash updates.
 */
package app.flow;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

import app.exposure.ExposureRanges;
import app.exposure.Iso;
import app.exposure.ShutterSpeed;

import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Small shared helpers (theme colours, comparisons, exposure limits, preference reads), each
 * handed on to Android or Kotlin where they do the work.
 */
public final class ColorInterpolator {
    /**
     * Private so the class holds only static members and is never instantiated.
     */
    private ColorInterpolator() {
    }

    /**
     * The colour that the theme attribute attr resolves to.
     */
    public static int getResolvedThemeColor(Resources.Theme theme, int attr) {
        Intrinsics.checkNotNullParameter(theme, "<this>");
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed, so data holds the final value rather
        // than a resource reference.
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * The colour that the theme attribute attr resolves to, e.g. colorAccent.
     */
    public static int resolveThemeColor(Resources.Theme theme, int attr) {
        return getResolvedThemeColor(theme, attr);
    }

    /**
     * The greater of two values; a when both are equal.
     */
    public static Comparable maxOf(Comparable a, Comparable b) {
        return ComparisonsKt.maxOf(a, b);
    }

    /**
     * The duration, raised to the minimum when it is shorter.
     */
    public static Comparable clampDuration(Comparable minimum, Comparable duration) {
        // Example: a 10 ms minimum and a 4 ms duration give 10 ms; a 20 ms duration is returned as
        // is.
        return ComparisonsKt.maxOf(minimum, duration);
    }

    /**
     * The ISO range the camera offers, from its lowest to its highest ISO value.
     */
    public static IntRange isoLimit(ExposureRanges exposureRanges) {
        Intrinsics.checkNotNullParameter(exposureRanges, "<this>");
        List<Iso> isoValues = exposureRanges.isoValues;
        // Starting from the first element keeps both bounds among the listed values; an empty list
        // makes get(0) throw. Example: ISO values 400, 100, 3200 give 100..3200, whatever their
        // order.
        int min = isoValues.get(0).value;
        int max = min;
        for (Iso iso : isoValues) {
            min = Math.min(min, iso.value);
            max = Math.max(max, iso.value);
        }
        return new IntRange(min, max);
    }

    /**
     * The shutter duration range the camera offers, from its shortest to its longest shutter speed.
     */
    public static ClosedRange shutterLimit(ExposureRanges exposureRanges) {
        Intrinsics.checkNotNullParameter(exposureRanges, "<this>");
        List<ShutterSpeed> shutterSpeeds = exposureRanges.shutterSpeedValues;
        // Same scan as isoLimit, over durations; the closed range includes both the shortest and
        // the longest speed, and an empty list throws here.
        Comparable min = shutterSpeeds.get(0).duration;
        Comparable max = min;
        for (ShutterSpeed shutterSpeed : shutterSpeeds) {
            min = ComparisonsKt.minOf(min, shutterSpeed.duration);
            max = ComparisonsKt.maxOf(max, shutterSpeed.duration);
        }
        return RangesKt.rangeTo(min, max);
    }

    /**
     * The stored boolean for key, or false when the key was never written.
     */
    public static boolean getBooleanOrFalse(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A value stored under key with another type makes getBoolean throw ClassCastException.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * The date of an analytics event (milliseconds since the epoch) as ISO 8601 text in UTC, e.g.
     * "2024-05-01T12:30:00Z".
     */
    public static String formatDate(long epochMillis) {
        // Instant.toString writes the shortest form that keeps the full value, so a fraction of a
        // second appears only when it is not zero.
        return java.time.Instant.ofEpochMilli(epochMillis).toString();
    }

    /**
     * The TTL part of a photo's analytics event, from the TTL metadata of its capture: the
     * pre-flashes and the flash light percentage.
     */
    public static camera.capture2.TtlInfo toTtl(camera.capture3.TtlMetadata ttl) {
        return new camera.capture2.TtlInfo(ttl.preflashes, ttl.flashLightPercent);
    }

    /**
     * Holds back each value for which delayed is true until the timeout has passed without a newer
     * value (a newer one replaces it); other values pass at once. E.g. the app going to the
     * background reaches the flashes only after it has stayed there for the timeout.
     */
    public static kotlinx.coroutines.flow.Flow withTimeout(kotlinx.coroutines.flow.Flow flow, timing.Duration timeout, kotlin.jvm.functions.Function1 delayed) {
        // Only a result equal to Boolean.TRUE delays; false, null or anything else gives timeout
        // 0, which debounce emits at once. Example: with a 5 s timeout, a delayed value followed 2
        // s later by another is dropped, and the other passes.
        return kotlinx.coroutines.flow.FlowKt.debounce(flow, value -> Boolean.TRUE.equals(delayed.invoke(value)) ? timeout.toMillis() : 0L);
    }

    /**
     * The string resource of a flash model's display name: one generic name ("Flash") for every
     * model, until the model names are known.
     */
    public static int nameRes(Object model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The model is only null-checked; every model gets the same string id.
        return com.renrirel.capture.R.string.flash_model_name;
    }
}
