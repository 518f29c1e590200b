/*
 * Suspend predicate that reports whether a list has any element and returns the answer as a boxed
 * Boolean; an empty list gives false.
 */
package app.calibration2;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import prompt.PacketFactory;

public final class HasItemsPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;

    @Override
    public final Object invokeSuspend(Object result) {
        PacketFactory.throwOnFailure(result);
        // items must be a List; any other value throws ClassCastException, and a null items value
        // throws NullPointerException.
        return !((List) items).isEmpty();
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        Continuation completion = (Continuation) o1;
        HasItemsPredicate predicate = new HasItemsPredicate(completion);
        predicate.items = list;
        PacketFactory.throwOnFailure(Unit.INSTANCE);
        return !((List) predicate.items).isEmpty();
    }

    public HasItemsPredicate(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object items, Continuation completion) {
        HasItemsPredicate predicate = new HasItemsPredicate(completion);
        predicate.items = items;
        return predicate;
    }
}
