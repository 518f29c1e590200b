/*
 * Holds the suspended state of FocusScroller.waitForSettle. Resuming saves the result, sets the
 * sign bit of label to mark a resumed call, and calls waitForSettle again with 0 and this object.
 */
package app.control;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackContinuation extends ContinuationImpl {
    public int label;
    public final FocusScroller owner;

    public TrackContinuation(FocusScroller focusScroller, Continuation continuation) {
        super(continuation);
        this.owner = focusScroller;
    }
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitForSettle(0, this);
    }
}
