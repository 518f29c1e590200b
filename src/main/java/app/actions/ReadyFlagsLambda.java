/*
 * Combines four boolean flags into one result, as a four-input suspending transform for
 * BluetoothSetupViewModel. invoke makes a fresh instance for each call with the same owner, stores
 * the flags in argument order and evaluates at once. owner.isLocationRequired is read at
 * evaluation time, so a change to it affects the next result.
 */
package app.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class ReadyFlagsLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean fourth;
    public boolean first;
    public boolean second;
    public boolean third;
    public final BluetoothSetupViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // For example, flags (false, true, true, false) give true when location is not required
        // and false when it is.
        boolean first = this.first;
        boolean second = this.second;
        boolean third = this.third;
        boolean fourth = this.fourth;
        // With location permission required all four flags count, otherwise only the middle two
        return owner.isLocationRequired ? first && second && third && fourth : second && third;
    }

    public ReadyFlagsLambda(BluetoothSetupViewModel owner, Continuation completion) {
        super(5, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        // Each argument must be a non-null Boolean, or unboxing throws.
        boolean booleanValue = (Boolean) o;
        boolean booleanValue1 = (Boolean) o1;
        boolean booleanValue2 = (Boolean) o2;
        boolean booleanValue3 = (Boolean) o3;
        Continuation continuation = (Continuation) o4;
        ReadyFlagsLambda lambda = new ReadyFlagsLambda(owner, continuation);
        lambda.first = booleanValue;
        lambda.second = booleanValue1;
        lambda.third = booleanValue2;
        lambda.fourth = booleanValue3;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
