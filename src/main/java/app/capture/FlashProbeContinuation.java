/*
 * Keeps the suspended state of ResumeDispatcher.emit. Resuming saves the result, marks label with
 * its sign bit and calls emit again with a null value and this continuation.
 */
package app.capture;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlashProbeContinuation extends ContinuationImpl  {
    public Object result;
    public int label;

    public final ResumeDispatcher source;

    public FlashProbeContinuation(ResumeDispatcher source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
