/*
 * Continuation frame for Preconditions.calibrate. On resume it stores the delivered value in
 * calibrationInput, sets the sign bit of label and calls calibrate again with null arguments and
 * itself.
 */
package app.flash2;

import checks.Preconditions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationContinuation extends ContinuationImpl {
    public Object calibrationInput;
    public Boolean calibrationResult;
    public int label;

    public CalibrationContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.calibrationInput = result;
        this.label |= Integer.MIN_VALUE;
        return Preconditions.calibrate(null, null, this);
    }
}
