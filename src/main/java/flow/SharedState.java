/*
 * Wraps upstream once at construction with onStart, so every collector receives initial first and
 * then upstream's values. Each collect starts upstream afresh, so initial is emitted again for
 * every collector.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A flow that emits its initial value first and then the values of the upstream flow
 * (Kotlin's {@code upstream.onStart { emit(initial) }}).
 */
public final class SharedState implements Flow {
    public final Object initial;
    private final Flow started;

    public SharedState(Flow upstream, final Object initial) {
        this.initial = initial;
        this.started = FlowKt.onStart(upstream, new Function2<FlowCollector, Continuation, Object>() {
            @Override
            public Object invoke(FlowCollector collector, Continuation continuation) {
                // This emit goes to the same collector before upstream starts, so if it throws or
                // is cancelled, upstream is never collected.
                return collector.emit(initial, continuation);
            }
        });
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.started.collect(collector, continuation);
    }
}
