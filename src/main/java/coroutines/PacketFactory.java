package coroutines;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Coroutine, flow and iterator helpers of the device code, handed on to the Kotlin libraries.
 */
public final class PacketFactory {
    private PacketFactory() {
    }

    /**
     * Rethrows the exception when result is a failed kotlin.Result, as a resumed coroutine does.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Shares the flow in the scope from now on, replaying the latest value, so a collector that
     * subscribes after the first emission still starts from the current value.
     */
    public static Flow shareIn(Flow flow, CoroutineScope scope) {
        return FlowKt.shareIn(flow, scope, SharingStarted.Companion.getEagerly(), 1);
    }

    /**
     * Lazily maps each element of the iterator through transform.
     */
    public static Iterator map(Iterator iterator, Function1 transform) {
        return SequencesKt.map(SequencesKt.asSequence(iterator), transform).iterator();
    }
}
