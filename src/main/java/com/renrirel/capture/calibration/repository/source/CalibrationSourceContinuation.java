/*
 * Stores the state of a suspended AssetCalibrationReader.parseCalibration call. result holds the
 * resumed value, label holds the step reached, and source is the reader that gets re-entered.
 */
package com.renrirel.capture.calibration.repository.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationSourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AssetCalibrationReader source;

    public CalibrationSourceContinuation(AssetCalibrationReader source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters parseCalibration with this same continuation, so it receives the flagged label
        // and the saved result; the null argument takes the place of a new input.
        return this.source.parseCalibration(null, this);
    }
}
