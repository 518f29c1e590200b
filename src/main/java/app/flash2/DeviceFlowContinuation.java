/*
 * Continuation frame for MappedFlowCollector.emit. On resume it stores the delivered value in
 * result, sets the sign bit of label and calls emit on deviceFlow again with a null value and
 * itself.
 */
package app.flash2;

import app.capture.MappedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedFlowCollector deviceFlow;

    public DeviceFlowContinuation(final MappedFlowCollector deviceFlow, final Continuation continuation) {
        super(continuation);
        this.deviceFlow = deviceFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.deviceFlow.emit(null, this);
    }
}
