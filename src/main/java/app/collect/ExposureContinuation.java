/*
 * Resume frame tied to a ResumeDispatcher: when resumed it records the result in value, sets the
 * sign bit of stateBits and calls the owner's emit again with a null value and itself.
 */
package app.collect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExposureContinuation extends ContinuationImpl {
    public final ResumeDispatcher owner;
    public int stateBits;
    public Object value;

    public ExposureContinuation(ResumeDispatcher resumeDispatcher, Continuation continuation) {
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
