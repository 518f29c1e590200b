/*
 * Carries a pending suspend call of CaptureStepContinuation.b. invokeSuspend records the value it
 * receives, sets the high bit of label without changing the rest, then re-enters b with null and
 * itself and passes b's return value back.
 */
package app.capture.controls3;

import app.capture.controls2.CaptureStepContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExposureContinuationG extends ContinuationImpl {

    public Object result;

    public final CaptureStepContinuation owner;

    public int label;

    public ExposureContinuationG(CaptureStepContinuation captureStepContinuation, Continuation continuation) {
        super(continuation);
        this.owner = captureStepContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
