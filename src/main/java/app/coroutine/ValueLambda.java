/*
 * Suspend lambda that maps a ValueSink to its current value. invoke makes a bound copy through
 * create and evaluates it immediately, with no suspension point of its own.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import values.ValueSink;

import kotlin.ResultKt;

public final class ValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public ValueLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueLambda valueLambda = new ValueLambda(continuation);
        valueLambda.input = obj;
        return valueLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueLambda valueLambda = (ValueLambda) create((ValueSink) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return valueLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure rethrows a failed resume value before the sink is read. The returned
        // value is whatever getValue gives, null included.
        return ((ValueSink) this.input).getValue();
    }
}
