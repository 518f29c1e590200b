/*
 * Continuation for a suspending emit on ActionHandler: it stores the value it resumes with, sets
 * the label's sign bit and calls emit again with itself, so that call can pick up from its saved
 * state.
 */
package camera.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionHandler this$0;

    public CameraCallContinuation(ActionHandler handler, Continuation continuation) {
        super(continuation);
        this.this$0 = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
