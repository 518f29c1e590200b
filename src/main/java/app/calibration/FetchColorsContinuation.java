/*
 * Continuation for CalibrationRepository.writeCalibration that has a spare Map slot; on resume it
 * stores the value in result, sets the sign bit of label and calls writeCalibration again with
 * null and itself.
 */
package app.calibration;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchColorsContinuation extends ContinuationImpl {
    public Map colors;
    public Object result;
    public int label;
    public final CalibrationRepository repository;

    public FetchColorsContinuation(CalibrationRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.writeCalibration(null, this);
    }
}
