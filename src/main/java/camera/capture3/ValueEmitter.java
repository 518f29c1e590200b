/*
 * Two-argument suspend lambda that maps a ValueSink to its getValue() result. The sink is kept in
 * the helper field of a fresh instance made by create or invoke.
 */
package camera.capture3;

import values.ValueSink;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ValueEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object helper;

    public ValueEmitter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueEmitter valueEmitter = new ValueEmitter(continuation);
        valueEmitter.helper = obj;
        return valueEmitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueSink valueSink = (ValueSink) obj;
        Continuation continuation = (Continuation) obj2;
        ValueEmitter valueEmitter = new ValueEmitter(continuation);
        valueEmitter.helper = valueSink;
        // invoke does the work inline and never suspends, and throwOnFailure on Unit.INSTANCE
        // always passes.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return ((ValueSink) valueEmitter.helper).getValue();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the sink is read.
        ResultKt.throwOnFailure(obj);
        return ((ValueSink) this.helper).getValue();
    }
}
