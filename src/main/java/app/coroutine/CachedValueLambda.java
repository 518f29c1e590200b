/*
 * Two-argument suspend lambda that reads the current value of a ValueSink. create binds the sink
 * to a fresh instance, and invoke runs that instance straight away and returns getValue().
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import values.ValueSink;

import kotlin.ResultKt;

public final class CachedValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public CachedValueLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CachedValueLambda cachedValueLambda = new CachedValueLambda(continuation);
        cachedValueLambda.input = obj;
        return cachedValueLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ValueSink. Otherwise the cast fails with ClassCastException
        // before any value is read.
        CachedValueLambda cachedValueLambda = (CachedValueLambda) create((ValueSink) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return cachedValueLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return ((ValueSink) this.input).getValue();
    }
}
