/*
 * Sits between an upstream flow and the given collector: each emitted value is wrapped in a
 * ModeValueHolder carrying the same scope, argument and kind, then emitted downstream.
 */
package app.devicegroups;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import values.ValueSink;

/**
 * Wraps each upstream capability in a ModeValueHolder of this collector's kind, held in the scope
 * and starting from the argument, and passes it on: the collector PowerFlowCollector collects
 * through (the Java form of StatusFlowWrapper.kt).
 */
public final class ErrorState implements FlowCollector {
    public final FlowCollector collector;
    public final CoroutineScope scope;
    public final Object argument;
    public final int kind;

    public ErrorState(FlowCollector collector, CoroutineScope scope, Object argument, int kind) {
        this.collector = collector;
        this.scope = scope;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * Every upstream value must be a ValueSink, otherwise the cast throws.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        // A fresh holder per value, so no holder is shared between emissions.
        Object result = this.collector.emit(new ModeValueHolder((ValueSink) value, this.scope, this.argument, this.kind), continuation);
        // COROUTINE_SUSPENDED passes through so the caller suspends too; any other downstream
        // result becomes Unit, emit's normal result.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
