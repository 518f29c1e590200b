/*
 * Saved state for a suspended startBurst call on CaptureSessionController. Five untyped L$ slots
 * hold its values across suspension, and label tracks the resume point.
 */
package app.camera2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartBurstContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final CaptureSessionController this$0;

    public StartBurstContinuation(CaptureSessionController captureSessionController, Continuation continuation) {
        super(continuation);
        this.this$0 = captureSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-entering startBurst with null arguments relies on this flagged continuation to supply
        // the saved values.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startBurst(null, null, null, this);
    }
}
