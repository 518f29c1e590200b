/*
 * Resume frame bound to a ResumeDispatcher: resuming saves the result in value, sets the sign bit
 * of stateBits and re-enters the owner's emit with null and this frame.
 */
package app.collect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToneContinuation extends ContinuationImpl {
    public final ResumeDispatcher owner;
    public int stateBits;
    public Object value;

    public ToneContinuation(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
