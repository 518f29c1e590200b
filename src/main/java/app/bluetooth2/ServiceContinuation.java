/*
 * Continuation state for a suspend call inside SuspendMapper.invoke. On resume it stores the
 * result, sets the sign bit of label, and calls invoke again with a null argument and itself.
 */
package app.bluetooth2;

import flow.SuspendMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public final SuspendMapper body;
    public Object result;
    public int label;

    public ServiceContinuation(SuspendMapper body, Continuation continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return body.invoke(null, this);
    }
}
