/*
 * Saved state for a suspended closeCamera call on CaptureSessionController, keeping a Function1
 * and a Mutex across suspension in its L$ fields.
 */
package app.camera2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class PreviewContinuation extends ContinuationImpl {
    public Object L$0;
    public Function1 L$1;
    public kotlinx.coroutines.sync.Mutex L$2;
    public int label;
    public Object result;
    public final CaptureSessionController this$0;

    public PreviewContinuation(CaptureSessionController captureSessionController, Continuation continuation) {
        super(continuation);
        this.this$0 = captureSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, which is why closeCamera is re-entered with a
        // null function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.closeCamera(null, this);
    }
}
