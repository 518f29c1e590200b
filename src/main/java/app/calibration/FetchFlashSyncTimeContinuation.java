/*
 * Continuation for CalibrationRepository.writeFlashSyncTime that holds a Duration slot; resuming
 * stores the value in result, sets the sign bit of label and calls writeFlashSyncTime again with
 * null and itself.
 */
package app.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import timing.Duration;

public final class FetchFlashSyncTimeContinuation extends ContinuationImpl {
    public Duration flashSyncTime;
    public Object result;
    public int label;
    public final CalibrationRepository repository;

    public FetchFlashSyncTimeContinuation(CalibrationRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.writeFlashSyncTime(null, this);
    }
}
