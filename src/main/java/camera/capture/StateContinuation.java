/*
 * Continuation for a suspended ActionHandler.invoke call. On resume it records the resumed value
 * in result, flags label, and re-enters invoke with a null first argument and itself, so the
 * handler continues from its saved step.
 */
package camera.capture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.capture.pipeline.ActionHandler;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionHandler delegate;

    public StateContinuation(ActionHandler delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
