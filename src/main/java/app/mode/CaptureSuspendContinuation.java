/*
 * Continuation for a suspending SuspendMapper call: it records what the call resumed with, then
 * re-enters the owner's invoke with itself.
 */
package app.mode;

import kotlin.coroutines.Continuation;

import flow.SuspendMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CaptureSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendMapper owner;

    public CaptureSuspendContinuation(SuspendMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // suspension.ContinuationImpl
    public final Object invokeSuspend(Object output) {
        // Stored before re-entry so the owner can read the value the call resumed with.
        this.result = output;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
