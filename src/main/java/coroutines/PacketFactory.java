/*
 * Static wrappers with no state of their own. Each forwards one call to the Kotlin stdlib,
 * kotlinx.coroutines or AndroidX, so Java callers can reach extension functions through plain
 * static methods.
 */
package coroutines;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Coroutine, flow, iterator, pair and LiveData helpers that the decompiled code calls under this name,
 * handed on to the Kotlin and AndroidX libraries.
 */
public final class PacketFactory {
    private PacketFactory() {
    }

    /**
     * Rethrows the exception when result is a failed kotlin.Result, as a resumed coroutine does.
     */
    public static void throwOnFailure(Object result) {
        // A value that is not a failed Result passes through with no effect.
        ResultKt.throwOnFailure(result);
    }

    /**
     * Shares the flow in the scope from now on, replaying the latest value, so a collector that
     * subscribes after the first emission still starts from the current value.
     */
    public static Flow shareIn(Flow flow, CoroutineScope scope) {
        // Eager sharing starts collecting upstream at once, even with no subscribers, and runs
        // until scope is cancelled; replay 1 keeps only the most recent value.
        return FlowKt.shareIn(flow, scope, SharingStarted.Companion.getEagerly(), 1);
    }

    /**
     * Lazily maps each element of the iterator through transform.
     */
    public static Iterator map(Iterator iterator, Function1 transform) {
        // The result can be walked once only, like its source iterator, and transform runs per
        // element as next is called, never ahead.
        return SequencesKt.map(SequencesKt.asSequence(iterator), transform).iterator();
    }

    /**
     * Pairs the two values, as Kotlin's {@code a to b} does.
     */
    public static kotlin.Pair build(Object first, Object second) {
        return kotlin.TuplesKt.to(first, second);
    }

    /**
     * A MutableLiveData that already holds value (null included).
     */
    public static MutableLiveData createLiveData(Object value) {
        // Unlike the no-argument constructor, this one counts the value as set, so an observer
        // added later gets it at once, even when it is null.
        return new MutableLiveData(value);
    }

    /**
     * The flow, starting with initial before the upstream values (as {@code flow.onStart { emit(initial) }}).
     */
    public static flow.SharedState withInitialValue(Flow flow, Object initial) {
        return new flow.SharedState(flow, initial);
    }
}
