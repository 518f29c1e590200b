/*
 * Continuation that CalibrationResultHolder.b suspends on. On completion, invokeSuspend records
 * the outcome and re-enters b with a null first argument and itself.
 */
package app.capture.camera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LastTtlContinuation extends ContinuationImpl {

    public Object result;

    public final CalibrationResultHolder owner;

    public int label;

    public LastTtlContinuation(CalibrationResultHolder calibrationResultHolder, Continuation continuation) {
        super(continuation);
        this.owner = calibrationResultHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit and keeps the low bits of label as they were.
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
