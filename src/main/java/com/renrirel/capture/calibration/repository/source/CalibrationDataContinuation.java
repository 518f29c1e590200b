/*
 * Stores the state of a suspended CalibrationFlowMapper.emit call. result keeps the value the call
 * resumed with, label the step reached, and owner the mapper to re-enter.
 */
package com.renrirel.capture.calibration.repository.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalibrationFlowMapper owner;

    public CalibrationDataContinuation(CalibrationFlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this same continuation, so emit receives the flagged label and saved
        // result; the null first argument takes the place of a new value.
        return this.owner.emit(null, this);
    }
}
