/*
 * Keeps the suspended state of owner.b. invokeSuspend stores the value it is resumed with, sets
 * the top bit of labelBits to mark a resume, and calls b again with itself and a null first
 * argument.
 */
package app.actions;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlertFlowContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ResumeDispatcher owner;

    public AlertFlowContinuation(ResumeDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.b(null, this);
    }
}
