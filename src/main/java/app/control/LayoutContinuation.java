/*
 * Carries the suspended state of FocusScroller.scrollIntoView. Resuming stores the input and sets
 * the sign bit of flags, which marks a resumed call. It then calls scrollIntoView again with null,
 * null, false and this object, so the saved state is passed back in.
 */
package app.control;

import android.graphics.Rect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class LayoutContinuation extends ContinuationImpl {
    public Object input;
    public int flags;
    public Function2 flow;
    public FocusScroller layer;
    public boolean ready;
    public Rect bounds;
    public final FocusScroller owner;

    public LayoutContinuation(FocusScroller scroller, Continuation continuation) {
        super(continuation);
        this.owner = scroller;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.scrollIntoView(null, null, false, this);
    }
}
