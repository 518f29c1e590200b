/*
 * Two-argument suspend lambda over a Capability. invoke builds a fresh instance bound to the given
 * continuation, stores the capability in it and returns that capability at once, without
 * suspending. create and invokeSuspend form the resumable path: create copies the argument into a
 * new instance, and invokeSuspend checks the resume value and then returns the stored capability.
 */
package app.devicegroups;

import app.capability.Capability;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.ChangeListener;
import app.scope.PacketFactory;
import kotlin.Unit;

// Returns the received capability unchanged
public final class FlashModeMapper extends SuspendLambda implements ChangeListener {
    public Object value;

    @Override
    public final Object invoke(Object o, Object o1) {
        Capability capability = (Capability) o;
        Continuation continuation = (Continuation) o1;
        FlashModeMapper mapper = new FlashModeMapper(continuation);
        mapper.value = capability;
        // The check is given Unit.INSTANCE rather than a resume value, because this direct path
        // awaits nothing.
        PacketFactory.throwOnFailure(Unit.INSTANCE);
        return (Capability) mapper.value;
    }

    public FlashModeMapper(Continuation continuation) {
        // Arity 2 matches invoke's two parameters, the capability and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlashModeMapper mapper = new FlashModeMapper(continuation);
        mapper.value = obj;
        return mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is checked first; the stored capability is only returned after that
        // call.
        PacketFactory.throwOnFailure(obj);
        return (Capability) this.value;
    }
}
