/*
 * Turns an upstream flow into a flow of Booleans, each one saying whether the upstream item equals
 * key. collect rejects every variant except 4 before touching the upstream, so a wrong variant
 * fails on collection rather than at construction.
 */
package selection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow of the upstream values compared with a key, the variant saying how; the capture controls
 * view model uses variant 4: whether the selected control's id is this control's id.
 */
public final class SelectionFlow implements Flow {
    public final Flow upstream;
    public final Object key;
    public final int variant;

    public SelectionFlow(Flow upstream, Object key, int variant) {
        this.upstream = upstream;
        this.key = key;
        this.variant = variant;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (this.variant != 4) {
            throw new IllegalStateException("SelectionFlow variant " + this.variant + " is not built");
        }
        Object result = this.upstream.collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation emitContinuation) {
                // areEqual uses equals and counts two nulls as equal, so a null key matches a null
                // upstream value.
                return collector.emit(Boolean.valueOf(Intrinsics.areEqual(value, SelectionFlow.this.key)), emitContinuation);
            }
        }, continuation);
        // If the upstream suspended, the suspension marker is passed back unchanged; otherwise
        // collect returns Unit, as a suspend call must.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
