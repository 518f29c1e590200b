/*
 * Suspend function of two arguments that reports whether a list has at least one element. create
 * stores the first argument in list on a new instance, and invoke runs it with Unit. invokeSuspend
 * passes the resume value to PacketFactory.throwOnFailure, then returns the boxed answer.
 */
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import coroutines.PacketFactory;
import java.util.List;

public final class NonEmptyListCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object list;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonEmptyListCheck) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public NonEmptyListCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonEmptyListCheck nonEmptyListCheck = new NonEmptyListCheck(continuation);
        nonEmptyListCheck.list = obj;
        return nonEmptyListCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PacketFactory.throwOnFailure(obj);
        return !((List<?>) list).isEmpty();
    }
}
