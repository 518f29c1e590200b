/*
 * Continuation for CalibrationRepository.createDataWriter with an extra repository slot; resuming
 * stores the value in result, sets the sign bit of label and calls createDataWriter again with
 * itself.
 */
package app.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAllContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalibrationRepository repository;
    public CalibrationRepository repositoryCopy;

    public LoadAllContinuation(CalibrationRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.createDataWriter(this);
    }
}
