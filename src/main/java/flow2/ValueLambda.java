/*
 * Two-argument suspend lambda that maps a ValueSink to the result of its getValue. create stores
 * the sink in a new instance, and invokeSuspend rethrows a failed resume value before reading the
 * sink; invoke does both steps at once, so the value is read at call time.
 */
package flow2;

import kotlin.ResultKt;

import values.ValueSink;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that maps a value sink to its current value.
 */
public final class ValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object sink;

    public ValueLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ValueLambda lambda = new ValueLambda((Continuation) o2);
        // An argument that is not a ValueSink fails here with ClassCastException.
        lambda.sink = (ValueSink) o;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return ((ValueSink) lambda.sink).getValue();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueLambda lambda = new ValueLambda(continuation);
        lambda.sink = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return ((ValueSink) this.sink).getValue();
    }
}
