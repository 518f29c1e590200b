/*
 * Continuation for CalibrationRepository.writeDeviceCompatible that has a boolean slot; resuming
 * stores the value in result, sets the sign bit of label and calls writeDeviceCompatible again
 * with false and itself.
 */
package app.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFlagContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final CalibrationRepository repository;

    public FetchFlagContinuation(CalibrationRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.writeDeviceCompatible(false, this);
    }
}
