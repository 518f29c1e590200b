/*
 * Holds the state for resuming ResumeDispatcher.emit. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls emit again with this object as its continuation.
 */
package app.capture.controls;

import continuation.Resumable;
import coroutines.ContinuationBase;
import app.collect.ResumeDispatcher;

public final class OnboardingSuspendState extends ContinuationBase {
    public int label;
    public Object result;
    public final ResumeDispatcher dispatcher;

    public OnboardingSuspendState(ResumeDispatcher resumeDispatcher, Resumable completion) {
        super(completion);
        this.dispatcher = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.emit(null, this);
    }
}
