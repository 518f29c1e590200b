/*
 * Continuation for CalibrationRepository.writeAppVersion: each resume saves the delivered value in
 * result, marks label, and calls writeAppVersion again with this same object.
 */
package app.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCalibrationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalibrationRepository repository;

    public FetchCalibrationContinuation(CalibrationRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so the other bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return repository.writeAppVersion(this);
    }
}
