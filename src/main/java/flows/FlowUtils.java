/*
 * Gives Java code static entry points to the kotlinx.coroutines flow operators and to androidx
 * typed-attribute reads, so flows can be built, combined, shared and collected without Kotlin
 * extension syntax. Each method is a single stateless call, and several names lead to the same
 * operator: the two-flow combines, map and mapFlow, the asStateFlow wrappers and the
 * distinctUntilChanged wrappers. The lambda arguments are Kotlin suspend functions seen from Java,
 * so their last parameter is the continuation; a Function3 for a two-flow combine takes both
 * values plus the continuation.
 */
package flows;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.TypedArrayKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Flow helpers the app calls statically, handed on to kotlinx.coroutines.flow (plus the
 * styled-attribute reads of androidx.core's TypedArrayKt).
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    /**
     * A channel read as a flow; each element goes to one collector.
     */
    public static Flow asFlow(ReceiveChannel channel) {
        // Collection does not cancel the channel when a collector stops, so later collectors can
        // keep receiving; the flow ends only when the channel is closed.
        return FlowKt.receiveAsFlow(channel);
    }

    /**
     * The read-only view of a mutable state flow.
     */
    public static StateFlow asFlow(MutableStateFlow flow) {
        // Holders of the returned view can read and collect the value but cannot set it. Writes
        // still go through the original MutableStateFlow, which the view follows.
        return FlowKt.asStateFlow(flow);
    }

    /**
     * A flow that emits the elements of the iterable in order.
     */
    public static Flow asFlow(Iterable values) {
        // The iterable is walked again on each collection, so if the collection changes, later
        // collectors can see different elements.
        return FlowKt.asFlow(values);
    }

    /**
     * A value that already is a flow is returned as it is.
     */
    public static Flow asFlow(Flow flow) {
        // Java resolves a MutableStateFlow argument to the more specific overload, which returns a
        // read-only StateFlow; only other flows reach this one.
        return flow;
    }

    /**
     * Buffers the flow with the given capacity, suspending the emitter when the buffer is full.
     */
    public static Flow buffered(Flow flow, int capacity) {
        // buffer rejects a negative capacity other than the kotlinx channel constants with
        // IllegalArgumentException. With SUSPEND, the producer runs up to capacity values ahead
        // and then waits for the collector.
        return FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
    }

    public static Flow combine(Flow flow, Flow other, Function3 transform) {
        // Nothing is emitted until both flows have emitted once; after that, transform gets the
        // latest value of each whenever either emits. For example, if flow emits 1 and 2 before
        // other emits a, the first call is with (2, a).
        return FlowKt.combine(flow, other, transform);
    }

    public static Flow combine(Flow flow, Flow second, Flow third, Function4 transform) {
        // All three flows must emit once before the first call; the Function4's last argument is
        // the continuation.
        return FlowKt.combine(flow, second, third, transform);
    }

    public static Flow combineFlows(Flow flow, Flow second, Flow third, Function4 transform) {
        // Same call as the three-flow combine.
        return FlowKt.combine(flow, second, third, transform);
    }

    public static Flow combineLatest(Flow flow, Flow second, Flow third, Function4 transform) {
        // Same call as the three-flow combine.
        return FlowKt.combine(flow, second, third, transform);
    }

    public static Flow combinePair(Flow flow, Flow other, Function3 transform) {
        return FlowKt.combine(flow, other, transform);
    }

    public static Flow combineTriple(Flow flow, Flow second, Flow third, Function4 transform) {
        // Same call as the three-flow combine.
        return FlowKt.combine(flow, second, third, transform);
    }

    public static Flow combineToShared(Flow flow, Flow other, Function3 transform) {
        // The result is cold like the other combines: each collector starts both upstream flows
        // again.
        return FlowKt.combine(flow, other, transform);
    }

    public static Flow distinctUntilChanged(Flow flow) {
        // Values compare by equals, and only consecutive repeats are dropped. For example, 1, 1,
        // 2, 1 gives 1, 2, 1.
        return FlowKt.distinctUntilChanged(flow);
    }

    public static Flow distinctValues(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static Flow flatMapLatest(Flow flow, Function2 transform) {
        // When a new value arrives, the inner flow made for the previous value is cancelled before
        // the new one is collected.
        return FlowKt.flatMapLatest(flow, transform);
    }

    public static Flow flowOf(Object value) {
        return FlowKt.flowOf(value);
    }

    public static Flow flowOn(Flow flow, CoroutineContext context) {
        // Only the operators before this call move to context; the collector keeps its own. flowOn
        // rejects a context that contains a Job.
        return FlowKt.flowOn(flow, context);
    }

    public static Job launchIn(Flow flow, CoroutineScope scope) {
        // Collection starts in scope at once, and the values are discarded, so any side effects
        // must sit in operators before this call. Cancelling the Job or the scope stops
        // collection.
        return FlowKt.launchIn(flow, scope);
    }

    public static Flow map(Flow flow, Function2 transform) {
        return FlowKt.map(flow, transform);
    }

    public static Flow mapFlow(Flow flow, Function2 transform) {
        // Same call as map.
        return FlowKt.map(flow, transform);
    }

    public static Flow mapLatest(Flow flow, Function2 transform) {
        // A new upstream value cancels the transform still running for the previous one.
        return FlowKt.mapLatest(flow, transform);
    }

    public static Flow onEach(Flow flow, Function2 action) {
        // An exception thrown by action ends the flow.
        return FlowKt.onEach(flow, action);
    }

    /**
     * A mutable state flow holding the given initial value.
     */
    public static MutableStateFlow settingFlowOf(Object initialValue) {
        // Collectors get the current value first, and setting a value equal to the current one
        // notifies no one.
        return StateFlowKt.MutableStateFlow(initialValue);
    }

    /**
     * A mutable state flow holding the given initial value.
     */
    public static MutableStateFlow stateOf(Object initialValue) {
        // Same call as settingFlowOf.
        return StateFlowKt.MutableStateFlow(initialValue);
    }

    /**
     * Shares the flow in the scope without replay, as shareIn does by default.
     */
    public static SharedFlow shareIn(Flow flow, CoroutineScope scope, SharingStarted started) {
        // With replay 0, a subscriber sees only the values emitted after it subscribes.
        return FlowKt.shareIn(flow, scope, started, 0);
    }

    /**
     * Shares the flow in the scope without replay, as shareIn does by default.
     */
    public static SharedFlow share(Flow flow, CoroutineScope scope, SharingStarted started) {
        // Same call as shareIn.
        return FlowKt.shareIn(flow, scope, started, 0);
    }

    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        // The StateFlow starts at initialValue and then holds the latest upstream value; the
        // upstream runs in scope as started allows.
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    /**
     * Without an initial value there is no state to hold, so the flow is shared without replay,
     * as shareIn does by default.
     */
    public static SharedFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started) {
        // The result has no current value, so late subscribers miss the values emitted before they
        // subscribed.
        return FlowKt.shareIn(flow, scope, started, 0);
    }

    public static Flow transform(Flow flow, Function3 transform) {
        // transform takes the collector, the value and the continuation, and may emit zero, one or
        // several values per upstream value.
        return FlowKt.transform(flow, transform);
    }

    /**
     * A transform that only acts on each value (e.g. logs it) and passes the value on unchanged:
     * onEach.
     */
    public static Flow transform(Flow flow, Function2 action) {
        // Java picks this overload for a Function2 and the one above for a Function3, so the
        // lambda's arity decides whether it can emit or only observe.
        return FlowKt.onEach(flow, action);
    }

    public static Flow transformLatest(Flow flow, Function3 transform) {
        return FlowKt.transformLatest(flow, transform);
    }

    /**
     * Switches to the flow the body emits for the latest value, as flatMapLatest does.
     */
    public static Flow toStateFlow(Flow flow, Function3 transform) {
        // Same call as transformLatest; the result is a plain cold flow.
        return FlowKt.transformLatest(flow, transform);
    }

    /**
     * The read-only view of a mutable state flow.
     */
    public static StateFlow toContext(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /**
     * The read-only view of a mutable state flow.
     */
    public static StateFlow toReadOnly(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /**
     * The value as a flow, or null when it is not one.
     */
    public static Flow toFlowOrNull(Object value) {
        // instanceof is false for null, so null also yields null.
        return value instanceof Flow ? (Flow) value : null;
    }

    /**
     * Throws unless the styled attribute at index has a value.
     */
    public static void requireAttribute(TypedArray typedArray, int index) {
        // The IllegalArgumentException has a fixed message that does not name the index.
        if (!typedArray.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }

    /**
     * Throws unless the styled attribute at index has a value.
     */
    public static void getAttributeOrNull(TypedArray typedArray, int index) {
        // A missing attribute throws through requireAttribute; when the attribute is present, this
        // only returns.
        requireAttribute(typedArray, index);
    }

    public static Drawable requireDrawable(TypedArray typedArray, int index) {
        // getDrawableOrThrow first checks that the attribute is defined, throwing
        // IllegalArgumentException if it is not, and then returns the resolved drawable.
        return TypedArrayKt.getDrawableOrThrow(typedArray, index);
    }

    public static Drawable getDrawableOrNull(TypedArray typedArray, int index) {
        // Same call as requireDrawable, so an undefined attribute throws here too.
        return TypedArrayKt.getDrawableOrThrow(typedArray, index);
    }

    /** The flow without consecutive repeats, as it is prepared before a state is held from it. */
    public static <T> Flow<T> prepareFlow(Flow<T> flow) {
        // Same operator as distinctUntilChanged.
        return FlowKt.distinctUntilChanged(flow);
    }

    /** The flow without consecutive repeats, so an equal value does not trigger the work again. */
    public static <T> Flow<T> wrapFlow(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
