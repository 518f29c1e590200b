/*
 * Suspension record for CaptureStepContinuation.emit. It stores the resumed result and label, then
 * re-enters emit with itself as the continuation.
 */
package app.capture.controls2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationSlot1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final CaptureStepContinuation step;

    public ContinuationSlot1(CaptureStepContinuation $recapturer, Continuation continuation) {
        super(continuation);
        this.step = $recapturer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label and the stored result must be in place first, because emit gets
        // null as its value.
        this.label |= Integer.MIN_VALUE;
        return this.step.emit(null, this);
    }
}
