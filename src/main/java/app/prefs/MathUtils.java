/*
 * Holds static wrappers that share no state. Each method passes its work to a Kotlin,
 * kotlinx.coroutines, AndroidX or Android call, sometimes filling in defaults first. The four flow
 * factories all resolve their default mask in mutableSharedFlow. The binding and insets helpers
 * attach observers or listeners to the given view.
 */
package app.prefs;

import android.content.res.Resources;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Shared number, view and flow helpers of the app, each handed on to the Kotlin, coroutines,
 * AndroidX or Android function that does the work.
 */
public final class MathUtils {
    private MathUtils() {
    }

    // Numbers

    public static int roundToInt(float value) {
        // Ties round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. NaN throws
        // IllegalArgumentException, and values outside the Int range clamp to its bounds.
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundFloat(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundDouble(double value) {
        return MathKt.roundToInt(value);
    }

    /**
     * Rounds up to a whole number, e.g. 2.3 gives 3.
     */
    public static int roundUp(double value) {
        // Negative values round toward zero, so -2.3 gives -2. The int cast saturates at the Int
        // bounds and turns NaN into 0.
        return (int) Math.ceil(value);
    }

    public static double log2(double value) {
        // For example, log2(8) gives 3. Zero gives negative infinity, and negative values give
        // NaN.
        return MathKt.log2(value);
    }

    /**
     * A fraction in percent, e.g. 0.25 gives 25.
     */
    public static double toPercent(double fraction) {
        return fraction * 100.0;
    }

    public static Comparable min(Comparable a, Comparable b) {
        // Calls a.compareTo(b), so the two values must be comparable to each other. When they are
        // equal, the first argument is returned, and max does the same.
        return ComparisonsKt.minOf(a, b);
    }

    public static Comparable max(Comparable a, Comparable b) {
        return ComparisonsKt.maxOf(a, b);
    }

    /**
     * A raw Duration value counted in milliseconds: the count shifted left, with the low bit set.
     */
    public static long durationOfMillis(long millis) {
        // For example, 5 ms gives 11 and 5 ns gives 10. Counts beyond plus or minus 2^62 lose
        // their top bits in the shift.
        return (millis << 1) + 1;
    }

    /**
     * A raw Duration value counted in nanoseconds: the count shifted left, with the low bit clear.
     */
    public static long durationOfNanos(long nanos) {
        return nanos << 1;
    }

    /**
     * What a measured quavatia is good for in the flash energy search (analysis.usefulness).
     */
    public static scoring.Usefulness modeOf(quavatia.QuavatiaResult result) {
        return analysis.QuavatiaUsefulnessKt.usefulness(result);
    }

    // Flows

    /**
     * The mask marks the arguments left at their defaults: bit 1 replay, bit 2 extra buffer
     * capacity, bit 4 buffer overflow.
     */
    public static MutableSharedFlow mutableSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        // A set mask bit replaces the argument that was passed. For example, mask 5 keeps the
        // given extra capacity but uses replay 0 and SUSPEND.
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((mask & 4) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        // kotlinx rejects negative sizes. It also rejects an overflow policy other than SUSPEND
        // when replay and extra capacity are both 0.
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    public static MutableSharedFlow sharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        // Has the same defaults and result as mutableSharedFlow, as do createSharedFlow and
        // createChannel below.
        return mutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }

    public static MutableSharedFlow createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return mutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }

    public static MutableSharedFlow createChannel(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return mutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow, mask);
    }

    // Threads and resources

    /**
     * A single-thread executor whose thread carries the given name.
     */
    public static ExecutorService newNamedExecutor(String name) {
        // The factory names every thread it makes, including a replacement thread made after a
        // task's exception ends the previous one.
        return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // A null closeable does nothing. With a null cause the closeable is closed normally;
        // otherwise an exception from close is added to cause as suppressed rather than thrown.
        CloseableKt.closeFinally(closeable, cause);
    }

    // Views

    public static float dpToPx(Resources resources, int dp) {
        // The result is not rounded; for example, 16 dp at density 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Splits a measure spec into its size (first) and mode (second).
     */
    public static Pair splitMeasureSpec(int measureSpec) {
        // The mode is UNSPECIFIED, EXACTLY or AT_MOST, taken from the spec's top two bits.
        return new Pair(View.MeasureSpec.getSize(measureSpec), View.MeasureSpec.getMode(measureSpec));
    }

    /**
     * Visible, or gone when not.
     */
    public static void setVisible(View view, boolean visible) {
        ViewKt.setVisible(view, visible);
    }

    /**
     * The view is visible while the live value is true, for as long as owner is active.
     */
    public static void bindVisibility(View view, LifecycleOwner owner, LiveData visible) {
        // A null or non-Boolean value hides the view. observe must be called on the main thread,
        // and each call adds another observer.
        visible.observe(owner, value -> ViewKt.setVisible(view, Boolean.TRUE.equals(value)));
    }

    /**
     * The view is enabled while the live value is true, for as long as owner is active.
     */
    public static void bindEnabled(View view, LifecycleOwner owner, LiveData enabled) {
        // A null value disables the view.
        enabled.observe(owner, value -> view.setEnabled(Boolean.TRUE.equals(value)));
    }

    /**
     * The view shows the text of the live value, for as long as owner is active; null clears it.
     */
    public static void bindText(TextView view, LifecycleOwner owner, LiveData text) {
        text.observe(owner, value -> view.setText(value == null ? null : value.toString()));
    }

    /**
     * The view shows the string resource whose id is the live value, for as long as owner is
     * active.
     */
    public static void bindTextRes(TextView view, LifecycleOwner owner, LiveData textRes) {
        // The value must be a non-null Integer resource id, which TextView resolves from its own
        // resources.
        textRes.observe(owner, value -> view.setText(((Integer) value).intValue()));
    }

    /**
     * A click on the view runs the latest action of the live value, for as long as owner is
     * active.
     */
    public static void bindClick(View view, LifecycleOwner owner, LiveData action) {
        // Each new value replaces the click listener, so only the latest action runs; every value
        // must be a Function0.
        action.observe(owner, value -> view.setOnClickListener(clicked -> ((Function0) value).invoke()));
    }

    /**
     * Hands the system bar insets to block each time they are applied, and passes them on
     * unchanged.
     */
    public static void doOnApplyInsets(View view, Function1 block) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (target, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            block.invoke(systemBars);
            // Returning the insets unconsumed lets dispatch go on to child views. Setting this
            // listener replaces any earlier one on the view.
            return insets;
        });
    }

    public static void applyInsets(View view, Function1 block) {
        doOnApplyInsets(view, block);
    }
}
