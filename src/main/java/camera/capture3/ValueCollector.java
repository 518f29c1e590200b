/*
 * Two-argument suspend lambda that turns a ValueSink into its getValue() result. create stores the
 * sink in the pressured field of a fresh instance, and invokeSuspend reads it back from there.
 */
package camera.capture3;

import values.ValueSink;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pressured;

    public ValueCollector(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueCollector valueCollector = new ValueCollector(continuation);
        valueCollector.pressured = obj;
        return valueCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueSink valueSink = (ValueSink) obj;
        Continuation continuation = (Continuation) obj2;
        ValueCollector valueCollector = new ValueCollector(continuation);
        valueCollector.pressured = valueSink;
        // invoke builds its own instance and returns the sink's value at once, without suspending.
        // throwOnFailure on Unit.INSTANCE never throws.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return ((ValueSink) valueCollector.pressured).getValue();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown; otherwise the stored sink's value is returned.
        ResultKt.throwOnFailure(obj);
        return ((ValueSink) this.pressured).getValue();
    }
}
