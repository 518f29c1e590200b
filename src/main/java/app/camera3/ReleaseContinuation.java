/*
 * Kotlin coroutine continuation through which a suspended ActionHandler.invoke call resumes,
 * keeping the resumed value in result.
 */
package app.camera3;

import app.capture.pipeline.ActionHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReleaseContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionHandler this$0;
    public ReleaseContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit tells invoke that this is a resumption, so it continues from its
        // saved label instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
