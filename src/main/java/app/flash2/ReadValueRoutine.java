/*
 * Suspend step that unwraps a ValueSink by returning its getValue(). FlashController applies it to
 * each device state to build flashState.
 */
package app.flash2;

import values.ValueSink;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.PacketFactory;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReadValueRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object stateValue;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ReadValueRoutine readValueRoutine = new ReadValueRoutine((Continuation) p2);
        readValueRoutine.stateValue = p1;
        PacketFactory.throwOnFailure(Unit.INSTANCE);
        // invoke returns at once from the new copy without going through invokeSuspend, which
        // reads the same field; an input that is not a ValueSink throws ClassCastException.
        return ((ValueSink) readValueRoutine.stateValue).getValue();
    }

    public ReadValueRoutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final ReadValueRoutine readValueRoutine = new ReadValueRoutine(completion);
        readValueRoutine.stateValue = value;
        return readValueRoutine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        PacketFactory.throwOnFailure(result);
        return ((ValueSink)this.stateValue).getValue();
    }
}
