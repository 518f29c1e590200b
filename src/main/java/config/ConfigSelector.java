/*
 * Forwards small conversions to Kotlin, coroutines, Compose and Android functions under the many
 * names Java callers use, and keeps no state. All duration names meet in unitOf and the three
 * toDuration overloads, which differ only in number type; every state-flow name makes a new
 * MutableStateFlow; list flows go through flatMapFlow, which builds a fresh combined flow with
 * combineLatest for each list; range, number, view, camera and Bluetooth helpers each stand alone.
 */
package config;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwner;

import app.bluetooth2.BluetoothState;
import app.camera3.CameraSize;
import app.camera3.ViewSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timing.Duration;

import ui.control.ValueModel;

/**
 * Shared helpers of the app: durations, state flows, flows of lists, ranges and small view and
 * camera conversions, each handed on to the Kotlin, coroutines, Compose or Android function that
 * does the work.
 */
public final class ConfigSelector {
    /**
     * Only static members; the private constructor keeps it from being instantiated.
     */
    private ConfigSelector() {
    }

    /**
     * The unit argument is numbered from 1 in DurationUnit order: 1 nanoseconds, 2 microseconds,
     * 3 milliseconds, 4 seconds, 5 minutes, 6 hours, 7 days.
     */
    private static DurationUnit unitOf(int unit) {
        // values() follows declaration order, so for example unit 3 reads index 2; 0 or anything
        // above 7 throws ArrayIndexOutOfBoundsException.
        return DurationUnit.values()[unit - 1];
    }

    private static Duration toDuration(long value, DurationUnit unit) {
        // Every duration helper ends in one of these overloads, which wrap the Kotlin duration in
        // timing.Duration for the caller.
        return new Duration(DurationKt.toDuration(value, unit));
    }

    private static Duration toDuration(int value, DurationUnit unit) {
        return new Duration(DurationKt.toDuration(value, unit));
    }

    private static Duration toDuration(double value, DurationUnit unit) {
        // A fraction is kept, so for example 1.5 ms becomes 1,500,000 ns; a NaN value makes
        // toDuration throw IllegalArgumentException.
        return new Duration(DurationKt.toDuration(value, unit));
    }

    // Durations in a fixed unit

    public static Duration nanoseconds(long value) {
        return toDuration(value, DurationUnit.NANOSECONDS);
    }

    /**
     * Takes nanoseconds, as camera exposure times come.
     */
    public static Duration longToSeconds(long nanos) {
        // For example, an exposure of 33,333,333 gives about 33.3 ms, not seconds.
        return toDuration(nanos, DurationUnit.NANOSECONDS);
    }

    public static Duration milliseconds(int value) {
        return toDuration(value, DurationUnit.MILLISECONDS);
    }

    public static Duration timeoutMillis(int value) {
        return toDuration(value, DurationUnit.MILLISECONDS);
    }

    /**
     * fromInt with one argument takes milliseconds, as milliseconds and timeoutMillis do.
     */
    public static Duration fromInt(int value) {
        return toDuration(value, DurationUnit.MILLISECONDS);
    }

    /**
     * For example, 0.5 gives half a millisecond.
     */
    public static Duration fromDouble(double value) {
        return toDuration(value, DurationUnit.MILLISECONDS);
    }

    public static Duration seconds(int value) {
        return toDuration(value, DurationUnit.SECONDS);
    }

    /**
     * of, ofAmount, ofSize, durationOf and intToDuration with one argument all take whole seconds.
     */
    public static Duration of(int seconds) {
        return toDuration(seconds, DurationUnit.SECONDS);
    }

    public static Duration ofAmount(int seconds) {
        return toDuration(seconds, DurationUnit.SECONDS);
    }

    public static Duration ofSize(int seconds) {
        return toDuration(seconds, DurationUnit.SECONDS);
    }

    public static Duration durationOf(int seconds) {
        return toDuration(seconds, DurationUnit.SECONDS);
    }

    public static Duration intToDuration(int seconds) {
        return toDuration(seconds, DurationUnit.SECONDS);
    }

    /**
     * For example, 2.5 gives two and a half seconds.
     */
    public static Duration doubleToDuration(double seconds) {
        return toDuration(seconds, DurationUnit.SECONDS);
    }

    // Durations in a unit numbered as in unitOf

    public static Duration durationOf(int value, int unit) {
        // For example, durationOf(250, 3) is 250 ms and durationOf(2, 4) is 2 s; every
        // two-argument duration helper below reads its unit the same way.
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationOf(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration intToDuration(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration longToDuration(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration fromInt(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    /**
     * For example, fromDouble(1.5, 5) is one and a half minutes, 90 s.
     */
    public static Duration fromDouble(double value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration ofValue(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration scaledDuration(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationFrom(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationFromInt(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationFromLong(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationFromValue(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationFromDouble(double value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationOfLong(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration durationOfDouble(double value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration range(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration intSteps(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration doubleSteps(double value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration intDuration(int value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    public static Duration longDuration(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    /**
     * Returns a Duration like the helpers above; for example, frameIndexAt(3, 4) is 3 s.
     */
    public static Duration frameIndexAt(long value, int unit) {
        return toDuration(value, unitOf(unit));
    }

    // State flows

    public static MutableStateFlow select(Object value) {
        // Each call makes a new, independent flow; null is kept as a start value, and setting a
        // value equal to the current one emits nothing.
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow stateOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow createState(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow createStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow mutableStateFlowOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow mutableFlowOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow wrapNullable(Object value) {
        // Same as the other state-flow names; the value may be null.
        return StateFlowKt.MutableStateFlow(value);
    }

    // Flows

    /**
     * Maps each value of the flow.
     */
    public static Flow mapValue(Flow flow, Function1 transform) {
        // transform is a plain Function1 called once per value; the continuation is not used, so
        // the mapping itself never suspends.
        return FlowKt.map(flow, (Function2) (value, continuation) -> transform.invoke(value));
    }

    /**
     * For each list the flow emits, follows the flows that transform makes of its items and emits
     * their latest values as a list; an empty list gives an empty list.
     */
    public static <T, R> Flow<List<R>> flatMapFlow(Flow<? extends List<? extends T>> flow, Function1<? super T, ? extends Flow<? extends R>> transform) {
        // flatMapLatest stops following the previous list's flows once a new list arrives, so
        // values come only from the current items.
        return FlowKt.flatMapLatest((Flow) flow, (Function2) (items, continuation) -> {
            List flows = new ArrayList();
            for (Object item : (Iterable) items) {
                // One flow per item in list order, so positions in the output list match the
                // items.
                flows.add((Flow) ((Function1) transform).invoke(item));
            }
            return combineLatest(flows);
        });
    }

    public static <T, R> Flow<List<R>> mapFlow(Flow<? extends List<? extends T>> flow, Function1<? super T, ? extends Flow<? extends R>> transform) {
        return flatMapFlow(flow, transform);
    }

    /**
     * Shares the name select with the state-flow helper; Java tells them apart by argument count.
     */
    public static <T, R> Flow<List<R>> select(Flow<? extends List<? extends T>> flow, Function1<? super T, ? extends Flow<? extends R>> transform) {
        return flatMapFlow(flow, transform);
    }

    /**
     * Like flatMapFlow, with each item's flow taken by property and its values mapped by
     * transform.
     */
    public static <T, R> Flow<List<R>> combineEach(Flow<? extends List<? extends T>> flow, Function1<? super T, ? extends Flow<?>> property, Function1<Object, ? extends R> transform) {
        // For example, items a and b whose flows emit 1 and 2, with transform x * 10, give [10,
        // 20].
        return flatMapFlow(flow, item -> mapValue((Flow) property.invoke(item), transform));
    }

    /**
     * Combines the flows pairwise, so the list holds the latest value of each in order.
     */
    private static Flow combineLatest(List flows) {
        // With no flows there is nothing to combine, so a flow emitting one empty list is used;
        // get(0) below would throw otherwise.
        if (flows.isEmpty()) {
            return FlowKt.flowOf(CollectionsKt.emptyList());
        }
        // The first flow's values become one-item lists, so for example 1 becomes [1].
        Flow combined = FlowKt.map((Flow) flows.get(0), (Function2) (value, continuation) -> CollectionsKt.listOf(value));
        for (int i = 1; i < flows.size(); i++) {
            // Each step appends the next flow's latest value, so [1] and 2 give [1, 2]; combine
            // emits only after every flow has emitted once, so no list appears until each item's
            // flow has a value.
            combined = FlowKt.combine(combined, (Flow) flows.get(i), (Function3) (list, value, continuation) -> CollectionsKt.plus((Collection) list, value));
        }
        return combined;
    }

    // Ranges

    /**
     * Maps both ends of the range.
     */
    public static ClosedRange mapValue(ClosedRange range, Function1 transform) {
        // Each end is mapped on its own, so a decreasing transform gives an empty range; for
        // example, negating 1..3 gives -1..-3.
        return RangesKt.rangeTo((Comparable) transform.invoke(range.getStart()), (Comparable) transform.invoke(range.getEndInclusive()));
    }

    public static ClosedRange mapRange(ClosedRange range, Function1 transform) {
        return mapValue(range, transform);
    }

    /**
     * The overlap of both ranges; it is empty when they do not overlap.
     */
    public static ClosedRange intersect(ClosedRange range, ClosedRange other) {
        // For example, 1..5 and 3..8 give 3..5, while 1..2 and 4..6 give 4..2, which is empty
        // because its start exceeds its end.
        return RangesKt.rangeTo(ComparisonsKt.maxOf(range.getStart(), other.getStart()), ComparisonsKt.minOf(range.getEndInclusive(), other.getEndInclusive()));
    }

    public static ClosedRange combineRanges(ClosedRange range, ClosedRange other) {
        return intersect(range, other);
    }

    // Numbers

    /**
     * Rounds to the given number of decimals, e.g. 1.2345 to 2 decimals gives 1.23.
     */
    public static double round(double value, int decimals) {
        // rint sends halves to the even neighbour, so 0.125 to 2 decimals gives 0.12; negative
        // decimals round to tens, so 163 to -1 gives 160.
        double factor = Math.pow(10.0, decimals);
        return Math.rint(value * factor) / factor;
    }

    /**
     * Rounds to the nearest multiple of step, e.g. 163 to step 10 gives 160.
     */
    public static int roundTo(double value, int step) {
        // roundToInt rounds halves up, so 165 to step 10 gives 170; step 0 gives 0 for a nonzero
        // value but throws for 0, since 0 / 0 is NaN.
        return MathKt.roundToInt(value / step) * step;
    }

    public static float fraction(float value) {
        // For example, 1.3 gives 1.0 and -0.2 gives 0.0.
        return RangesKt.coerceIn(value, 0.0f, 1.0f);
    }

    // Views, Compose and devices

    public static float dpToPx(Context context, int dp) {
        // Scales by the display density; for example, 16 dp at a density of 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static RectF toRectF(ViewSize size) {
        // The rectangle starts at the origin, so only the size carries over.
        return new RectF(0.0f, 0.0f, size.width, size.height);
    }

    /**
     * Sets the name and the width limit, and shows the value for as long as owner is active.
     */
    public static void bind(ValueModel model, LifecycleOwner owner, TextView nameView, TextView valueView) {
        nameView.setText(model.nameRes);
        // maxValueWidthDim is a dimension resource, read here in whole pixels.
        valueView.setMaxWidth(valueView.getResources().getDimensionPixelSize(model.maxValueWidthDim));
        // observe delivers values only while owner is at least started; a null value clears the
        // text, and any other value is shown through toString.
        model.value.observe(owner, value -> valueView.setText(value == null ? null : value.toString()));
    }

    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        // The composer keeps the lambda under key, so key must stay the same for one call site
        // across recompositions.
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /**
     * A camera size with the sensor orientation; front cameras are mirrored.
     */
    public static CameraSize selectCameraSize(CameraCharacteristics characteristics, int width, int height) {
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // A missing orientation counts as 0 degrees, and only LENS_FACING_FRONT counts as front,
        // so back and external cameras are not mirrored.
        return new CameraSize(width, height, orientation == null ? 0 : orientation, facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT);
    }

    public static CameraSize sizeFor(CameraCharacteristics characteristics, int width, int height) {
        return selectCameraSize(characteristics, width, height);
    }

    /**
     * A missing adapter is Unsupported.
     */
    public static BluetoothState toBluetoothState(BluetoothAdapter adapter) {
        if (adapter == null) {
            return BluetoothState.Unsupported;
        }
        // Any state other than these four constants maps to Unknown.
        switch (adapter.getState()) {
            case BluetoothAdapter.STATE_TURNING_ON:
                return BluetoothState.TurningOn;
            case BluetoothAdapter.STATE_ON:
                return BluetoothState.On;
            case BluetoothAdapter.STATE_OFF:
                return BluetoothState.Off;
            case BluetoothAdapter.STATE_TURNING_OFF:
                return BluetoothState.TurningOff;
            default:
                return BluetoothState.Unknown;
        }
    }

    /**
     * The feature's class name, which prefixes its log lines.
     */
    public static String featureTag(Object feature) {
        // Taken from the runtime class, so a subclass tags its lines with its own name.
        return feature.getClass().getSimpleName();
    }

    /**
     * The matrix's inverse, or null when it is singular.
     */
    public static matrices.Matrix3 invert(matrices.Matrix3 matrix) {
        return matrix.inverse();
    }

    /**
     * Reads one field of a message payload: one unsigned byte, as the frame decoder reads each
     * single-value field.
     */
    public static int readValue(buffer.ByteReader payload) {
        // & 0xFF keeps the low eight bits as an unsigned value, so a byte of -1 reads as 255.
        return payload.readByte() & 0xFF;
    }
}
