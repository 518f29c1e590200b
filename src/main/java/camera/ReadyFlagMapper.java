/*
 * Predicate for takeWhile over the Pair flow: it returns the negation of the Pair's Boolean first
 * element, so collection continues only while that element is false.
 */
package camera;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReadyFlagMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A value that is not a Pair with a Boolean first element fails here with a
        // ClassCastException.
        return Boolean.valueOf(!((Boolean) ((Pair) this.input).getFirst()).booleanValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs it directly with Unit, so the predicate
        // never suspends.
        return ((ReadyFlagMapper) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadyFlagMapper readyFlagMapper = new ReadyFlagMapper(continuation);
        readyFlagMapper.input = obj;
        return readyFlagMapper;
    }

    public ReadyFlagMapper(Continuation continuation) {
        super(2, continuation);
    }
}
