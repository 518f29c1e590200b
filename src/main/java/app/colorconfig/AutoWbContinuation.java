/*
 * Resumption frame for ResumeDispatcher.emit: when the suspended coroutine resumes, invokeSuspend
 * records the value it resumed with and calls emit again with this same frame.
 */
package app.colorconfig;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AutoWbContinuation extends ContinuationImpl {
    public final ResumeDispatcher owner;
    public int result;
    public Object continuation;

    public AutoWbContinuation(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.continuation = object;
        // Sets the sign bit of result while leaving its lower bits unchanged, then re-enters emit
        // with null and this frame so emit carries on from the state held here.
        this.result |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, (Continuation)this);
    }
}
