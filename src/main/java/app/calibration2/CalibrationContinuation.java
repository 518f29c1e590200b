/*
 * Resumption frame for CalibrationViewModel.awaitSettledResult: on resume it records the result,
 * sets label's sign bit to mark re-entry, and calls awaitSettledResult again with its owner and
 * itself, which may throw NoFlashConnected.
 */
package app.calibration2;

import app.camera.failure.NoFlashConnected;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalibrationViewModel owner;

    public CalibrationContinuation(CalibrationViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NoFlashConnected {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CalibrationViewModel.awaitSettledResult(this.owner, this);
    }
}
