/*
 * Tests an AwbState as a suspending predicate. invoke builds a fresh instance holding the state
 * and evaluates it at once, while create only stores it.
 */
package app.camera.metering;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AwbConvergedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object awbState;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AwbState obj = (AwbState) this.awbState;
        boolean z = true;
        // The result is true when the mode is 0 whatever the state, otherwise only when the state
        // is in AwbTriggerModes.triggerModes. A null AwbState gives false, since the list holds no
        // null. For example, mode 1 with state 3 gives true, and mode 1 with state 1 gives false.
        if (!(obj != null && obj.mode == 0)) {
            List list = AwbTriggerModes.triggerModes;
            Integer it;
            if (obj != null) {
                int state = obj.state;
                it = new Integer(state);
            } else {
                it = null;
            }
            if (!CollectionsKt.contains(list, it)) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AwbState state = (AwbState) object;
        Continuation completion = (Continuation) object2;
        AwbConvergedLambda lambda = new AwbConvergedLambda(completion);
        lambda.awbState = state;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public AwbConvergedLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AwbConvergedLambda lambda = new AwbConvergedLambda(completion);
        lambda.awbState = obj;
        return lambda;
    }
}
