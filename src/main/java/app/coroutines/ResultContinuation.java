/*
 * Saved frame for a suspended ChannelValueB.fetchResult call, keeping a receiver, a flag, the
 * resume position and the resumed value; resuming re-enters fetchResult with false, null and this
 * frame.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public ChannelValueB receiver;
    public boolean flag;
    public int label;
    public Object result;
    public final ChannelValueB delegate;

    public ResultContinuation(ChannelValueB channel, Continuation continuation) {
        super(continuation);
        this.delegate = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetchResult(false, null, this);
    }
}
