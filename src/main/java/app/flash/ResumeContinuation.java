/*
 * Saved frame for a suspended ActionHandler.invoke call, holding the resume position and the
 * resumed value; resuming calls invoke again with null and this frame so the handler continues
 * from it.
 */
package app.flash;

import app.capture.pipeline.ActionHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionHandler delegate;

    public ResumeContinuation(ActionHandler handler, Continuation continuation) {
        super(continuation);
        this.delegate = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
