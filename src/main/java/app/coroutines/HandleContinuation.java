/*
 * Saved frame for a suspended ChannelValueB.useHandle call, holding a Handle, an extra value, the
 * resume position and the resumed value; resuming calls useHandle again with null and this frame.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import handles.Handle;

public final class HandleContinuation extends ContinuationImpl {
    public Handle state;
    public int label;
    public Object result;
    public Object value;
    public final ChannelValueB delegate;

    public HandleContinuation(ChannelValueB channel, Continuation continuation) {
        super(continuation);
        this.delegate = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.useHandle(null, this);
    }
}
