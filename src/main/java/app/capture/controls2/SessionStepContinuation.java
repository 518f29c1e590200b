/*
 * A continuation frame for suspending `CaptureStepContinuation.invoke`. On resumption it stores
 * the result, sets the label's sign bit, and calls the step again with itself as the continuation.
 */
package app.capture.controls2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStepContinuation extends ContinuationImpl {
    public final CaptureStepContinuation step;

    public SessionStepContinuation(CaptureStepContinuation captureStepContinuation, Continuation continuation) {
        super(continuation);
        this.step = captureStepContinuation;
    }

    /**
     * The value delivered when this frame resumes, read when the step re-enters.
     */
    public Object result;
    /**
     * The resume point within the step. Its sign bit is set by `invokeSuspend` below.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.step.invoke(null, this);
    }
}
