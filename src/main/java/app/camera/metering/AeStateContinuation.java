/*
 * Keeps the suspended state of ChannelValueA.a, with a mapper and a value slot. invokeSuspend
 * saves the value it is resumed with and re-enters a, passing itself and a null first argument.
 */
package app.camera.metering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class AeStateContinuation extends ContinuationImpl {
    public Function1 mapper;
    public Object value;
    public int labelBits;
    public final ChannelValueA owner;

    public AeStateContinuation(ChannelValueA owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks the continuation as resumed
        labelBits |= 0x80000000;
        return owner.a(null, this);
    }
}
