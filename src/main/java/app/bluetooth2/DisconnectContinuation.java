/*
 * Continuation state for a suspend call inside DeviceFlowCollector.emit. On resume it stores the
 * result, sets the sign bit of label, and calls emit again with a null value and itself.
 */
package app.bluetooth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisconnectContinuation extends ContinuationImpl {
    public final DeviceFlowCollector body;
    public Object result;
    public int label;

    public DisconnectContinuation(DeviceFlowCollector body, Continuation continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return body.emit(null, this);
    }
}
