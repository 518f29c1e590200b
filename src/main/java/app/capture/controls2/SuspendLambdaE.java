/*
 * Continuation frame for ResumeDispatcher's suspend emit. On resume it saves the result, sets
 * label's top bit, and calls emit again with itself as the continuation, so emit can tell it is
 * resuming.
 */
package app.capture.controls2;

import app.collect.ResumeDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaE extends ContinuationImpl {
    public final ResumeDispatcher owner;
    public int label;
    public Object result;

    public SuspendLambdaE(ResumeDispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
