/*
 * Suspend lambda that takes a value and a continuation and answers whether that value, cast to
 * PublicState, is the Ready state.
 */
package app.camera.device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import coroutines.PacketFactory;
import kotlin.Unit;

public final class ActiveCheckFunction
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object state;

    public ActiveCheckFunction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // create makes a fresh instance for each call and stores the argument in its state, so
        // separate invocations never share it.
        ActiveCheckFunction activeCheckFunction = new ActiveCheckFunction(continuation);
        activeCheckFunction.state = object;
        return activeCheckFunction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ActiveCheckFunction)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        PacketFactory.throwOnFailure(object);
        // The cast runs first: a non-PublicState argument throws ClassCastException, while null
        // passes the cast and yields false.
        return (PublicState)this.state instanceof Ready;
    }
}
