/*
 * Holds the suspended state of an ActionHandler invoke call. Resuming stores the delivered result,
 * flags the label and calls invoke again with null and this object.
 */
package app.control;

import app.capture.pipeline.ActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionHandler owner;

    public ControlContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.owner = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
