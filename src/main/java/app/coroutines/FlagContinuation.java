/*
 * Saved frame for a suspended ChannelValueB.updateFlag call: it holds the flag, the resume
 * position and the resumed value, and on resumption calls updateFlag again with false, null and
 * itself.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public final ChannelValueB delegate;

    public FlagContinuation(ChannelValueB channel, Continuation continuation) {
        super(continuation);
        this.delegate = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.updateFlag(false, null, this);
    }
}
