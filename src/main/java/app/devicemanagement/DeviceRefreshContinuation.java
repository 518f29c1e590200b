/*
 * Continuation state for the FlowStepper's suspend call: on resume it saves the result, flags the
 * label as a resumption with its sign bit and re-enters scanner.invoke with this object.
 */
package app.devicemanagement;

import app.capture.controls3.FlowStepper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceRefreshContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowStepper scanner;

    public DeviceRefreshContinuation(FlowStepper flowStepper, Continuation continuation) {
        super(continuation);
        this.scanner = flowStepper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scanner.invoke(null, this);
    }
}
