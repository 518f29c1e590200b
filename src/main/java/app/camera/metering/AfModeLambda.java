/*
 * Tests whether an AF mode is one of FocusModes.modes, as a suspending predicate. A null or
 * unlisted mode gives false: for example, 3 gives true and 1 gives false.
 */
package app.camera.metering;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AfModeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Integer mode = (Integer) this.value;
        return CollectionsKt.contains(FocusModes.modes, mode);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke evaluates the test directly on the new instance rather than through
        // invokeSuspend; both paths give the same answer.
        Integer mode = (Integer) object;
        Continuation completion = (Continuation) object2;
        AfModeLambda lambda = new AfModeLambda(completion);
        lambda.value = mode;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Integer i = (Integer) lambda.value;
        return CollectionsKt.contains(FocusModes.modes, i);
    }

    public AfModeLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // create only stores the mode; the test runs when invokeSuspend is called.
        AfModeLambda lambda = new AfModeLambda(completion);
        lambda.value = obj;
        return lambda;
    }
}
