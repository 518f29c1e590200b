/*
 * Suspending callback that takes one value and stores it into its owning BaseFeature through
 * update. invoke builds a fresh continuation holding the value, performs the update at once and
 * returns Unit. invokeSuspend performs the same update from the stored value after checking the
 * resume result. create copies the owner and the value into a new instance.
 */
package app.capability;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.PacketFactory;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final BaseFeature owner;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before the value is used.
        PacketFactory.throwOnFailure(result);
        Object v = this.value;
        owner.update(v);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object o) {
        Continuation completion = (Continuation) o;
        BaseFeature owner;
        ValueContinuation continuation = new ValueContinuation(owner = this.owner, completion);
        continuation.value = value;
        Unit unit = Unit.INSTANCE;
        PacketFactory.throwOnFailure(unit);
        owner.update(continuation.value);
        return unit;
    }

    public ValueContinuation(BaseFeature owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ValueContinuation continuation = new ValueContinuation(owner, completion);
        continuation.value = value;
        return continuation;
    }
}
