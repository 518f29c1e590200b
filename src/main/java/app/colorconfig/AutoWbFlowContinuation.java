/*
 * Resumption frame for ResumeDispatcher.emit: when the suspended coroutine resumes, invokeSuspend
 * stores the resumed value and calls emit again, passing this frame as the continuation.
 */
package app.colorconfig;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AutoWbFlowContinuation extends ContinuationImpl {
    public final ResumeDispatcher owner;
    public int result;
    public Object continuation;

    public AutoWbFlowContinuation(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.continuation = object;
        // Sets the sign bit of result while keeping its lower bits, then calls emit with null and
        // this frame so emit continues from what this frame holds.
        this.result |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, (Continuation)this);
    }
}
