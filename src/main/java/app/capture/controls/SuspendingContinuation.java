/*
 * Holds the suspended state of a call into ResumeDispatcher.emit. It keeps the phase, collector,
 * label and last result between suspensions.
 */
package app.capture.controls;

import collect.ValueCollector;
import app.collect.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui.button.ButtonPhase;

public final class SuspendingContinuation extends ContinuationImpl {
    public ButtonPhase    phase;
    public Object result;
    /**
     * Tracks the resume point. invokeSuspend sets its sign bit before re-entering emit.
     */
    public int    label;
    public ValueCollector  collector;
    public final          ResumeDispatcher dispatcher;

    public SuspendingContinuation(ResumeDispatcher useCase, Continuation continuation) {
        super(continuation);
        this.dispatcher = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before emit is re-entered with a null value and this continuation,
        // so the stored result is what that re-entry sees.
        this.result = result;
        // Sets the sign bit so the dispatcher knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.emit(null, this);
    }
}
