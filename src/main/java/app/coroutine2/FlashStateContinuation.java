/*
 * Continuation for a suspending SuspendMapper call. On resume it stores the result, sets the top
 * bit of label and calls the mapper again with null and itself, so the mapper can read the stored
 * state.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.SuspendMapper;

public final class FlashStateContinuation extends ContinuationImpl {
    public final SuspendMapper state;
    public int label;
    public Object result;

    public FlashStateContinuation(final SuspendMapper state, final Continuation continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.state.invoke(null, this);
    }
}
