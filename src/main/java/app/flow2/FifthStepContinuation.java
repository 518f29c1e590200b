/*
 * Suspension frame for ResumeDispatcher.emit that keeps the value a resumption delivers and a
 * label, and hands itself back to emit when resumed.
 */
package app.flow2;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FifthStepContinuation extends ContinuationImpl {
    public int label;
    public final ResumeDispatcher source;
    public Object result;

    public FifthStepContinuation(ResumeDispatcher source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before re-entering emit, and the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
