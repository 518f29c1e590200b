/*
 * Suspend step that maps a flow value, which must be a ChannelHolder, to its channelAlias.
 * FlashController feeds it the device state to build flashModeState.
 */
package app.flash2;

import app.capability.ChannelHolder;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.PacketFactory;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReadLatestRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object flowValue;

    public ReadLatestRoutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ReadLatestRoutine readLatestRoutine = new ReadLatestRoutine((Continuation) p2);
        readLatestRoutine.flowValue = p1;
        PacketFactory.throwOnFailure(Unit.INSTANCE);
        // invoke answers at once from the fresh copy without calling invokeSuspend. Both paths
        // return the same field, and a value that is not a ChannelHolder fails with
        // ClassCastException.
        return ((ChannelHolder) readLatestRoutine.flowValue).channelAlias;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final ReadLatestRoutine readLatestRoutine = new ReadLatestRoutine(completion);
        readLatestRoutine.flowValue = value;
        return readLatestRoutine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        PacketFactory.throwOnFailure(result);
        return ((ChannelHolder)this.flowValue).channelAlias;
    }
}
