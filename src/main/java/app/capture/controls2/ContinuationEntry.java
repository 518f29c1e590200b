/*
 * Suspension record for a ResumeDispatcher's emit. It holds the label and result of a suspended
 * call, and on resumption it calls emit again with itself as the continuation.
 */
package app.capture.controls2;

import app.collect.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationEntry extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResumeDispatcher step;

    public ContinuationEntry(ResumeDispatcher $recapturer, Continuation continuation) {
        super(continuation);
        this.step = $recapturer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Both fields are set before emit runs, because emit receives null as its value and only
        // this record carries the resumed state.
        this.label |= Integer.MIN_VALUE;
        ResumeDispatcher resumeDispatcher = this.step;
        return resumeDispatcher.emit(null, this);
    }
}
