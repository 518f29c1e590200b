/*
 * Continuation state for a FlowStepper suspend call: each resume records the result, sets the
 * label's sign bit to mark re-entry and hands this object back to scanner.invoke.
 */
package app.devicemanagement;

import app.capture.controls3.FlowStepper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceScanContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowStepper scanner;

    public DeviceScanContinuation(FlowStepper flowStepper, Continuation continuation) {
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
