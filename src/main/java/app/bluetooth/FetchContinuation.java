/*
 * Suspend lambda of one argument that returns the StateMachine it is given. invoke and create each
 * build a fresh instance holding the argument in value, and invokeSuspend casts it and returns it.
 */
package app.bluetooth;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import coroutines.PacketFactory;

public final class FetchContinuation
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Object invokeSuspend(Object object) {
        PacketFactory.throwOnFailure((Object)object);
        return (StateMachine)this.value;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        StateMachine stateMachine2 = (StateMachine)object;
        Continuation continuation = (Continuation)object2;
        FetchContinuation fetchContinuation = new FetchContinuation(continuation);
        fetchContinuation.value = stateMachine2;
        // Runs the body at once with Unit, so the call finishes without suspending and returns the
        // same state machine.
        return fetchContinuation.invokeSuspend(Unit.INSTANCE);
    }

    public FetchContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // create stores the argument without a cast; the StateMachine cast happens only when
        // invokeSuspend runs, so a wrong type fails there.
        FetchContinuation fetchContinuation = new FetchContinuation(continuation);
        fetchContinuation.value = object;
        return fetchContinuation;
    }
}
