/*
 * Suspend lambda of two arguments that hands back a Capability. invoke creates a new instance for
 * the continuation, stores the capability and returns it directly. create and invokeSuspend give
 * the resumable form: create seeds a fresh instance with the argument, and invokeSuspend passes
 * the resume value to throwOnFailure and then returns the stored capability.
 */
package app.devicegroups;

import app.capability.Capability;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.ChangeListener;
import app.scope.PacketFactory;
import kotlin.Unit;

// Returns the received capability unchanged
public final class FlashValueMapper extends SuspendLambda implements ChangeListener {
    public Object value;

    @Override
    public final Object invoke(Object o, Object o1) {
        Capability capability = (Capability) o;
        Continuation continuation = (Continuation) o1;
        FlashValueMapper mapper = new FlashValueMapper(continuation);
        mapper.value = capability;
        // Unit.INSTANCE stands in for a resume value here, since no suspending call happens on
        // this path.
        PacketFactory.throwOnFailure(Unit.INSTANCE);
        return (Capability) mapper.value;
    }

    public FlashValueMapper(Continuation continuation) {
        // The 2 is the lambda's arity: a capability plus the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlashValueMapper mapper = new FlashValueMapper(continuation);
        mapper.value = obj;
        return mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only after the resume value has been checked is the stored capability cast and returned.
        PacketFactory.throwOnFailure(obj);
        return (Capability) this.value;
    }
}
