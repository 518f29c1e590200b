/*
 * Continuation for a suspending emit on EnergyGroup: it stores the value it resumes with, sets the
 * label's sign bit and calls emit again with itself, so the suspended call can resume.
 */
package camera.calibration;

import energy.EnergyGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EnergyGroup this$0;

    public CalibrationRequestContinuation(EnergyGroup energyGroup, Continuation continuation) {
        super(continuation);
        this.this$0 = energyGroup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
