/*
 * Coroutine continuation for a FlowStepper that saves the resumed value, flags the label as
 * resuming and calls the handler again.
 */
package ui.control;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProcessStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStepper handler;

    public ProcessStateContinuation(FlowStepper handler, Continuation continuation) {
        super(continuation);

        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption of the suspended call.
        this.label |= 0x80000000;
        // Calls the handler again with a null first argument and with this continuation as the
        // holder of the state.
        return this.handler.invoke(null, this);
    }
}
