/*
 * Suspend step that returns its input unchanged after casting it to Capability. A value of another
 * type fails with ClassCastException instead of passing through.
 */
package app.flash2;

import app.state.Capability;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.PacketFactory;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReadPowerRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object powerValue;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ReadPowerRoutine readPowerRoutine = new ReadPowerRoutine((Continuation) p2);
        readPowerRoutine.powerValue = p1;
        PacketFactory.throwOnFailure(Unit.INSTANCE);
        // invoke skips invokeSuspend and returns the value from the new copy directly; create
        // followed by invokeSuspend gives the same result for the same input.
        return (Capability) readPowerRoutine.powerValue;
    }

    public ReadPowerRoutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final ReadPowerRoutine readPowerRoutine = new ReadPowerRoutine(completion);
        readPowerRoutine.powerValue = value;
        return readPowerRoutine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        PacketFactory.throwOnFailure(result);
        final Capability it = (Capability)this.powerValue;
        return it;
    }
}
