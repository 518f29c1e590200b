/*
 * Builds a CombinedState from a boolean and three lists, as a four-input suspending transform
 * whose fifth argument is the continuation. invoke copies the arguments into a fresh instance and
 * runs its body at once, so no state is shared between calls.
 */
package app.actions;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class CombinedStateLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public List thirdList;
    public boolean flag;
    public List firstList;
    public List secondList;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean flag = this.flag;
        List firstList = this.firstList;
        List secondList = this.secondList;
        List list = thirdList;
        // The constructor arguments follow the order invoke receives them (flag, first, second,
        // third), not the order the fields are declared.
        return new CombinedState(flag, firstList, secondList, list);
    }

    public CombinedStateLambda(Continuation completion) {
        super(5, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        // The first argument must be a non-null Boolean: a null fails on unboxing, and any other
        // type fails the cast.
        boolean z = (Boolean) o;
        List list = (List) o1;
        List list2 = (List) o2;
        List list3 = (List) o3;
        Continuation continuation = (Continuation) o4;
        CombinedStateLambda lambda = new CombinedStateLambda(continuation);
        lambda.flag = z;
        lambda.firstList = list;
        lambda.secondList = list2;
        lambda.thirdList = list3;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
