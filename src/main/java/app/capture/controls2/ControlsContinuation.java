/*
 * Continuation used when resuming controlsUseCase.b. invokeSuspend stores the resumed result and
 * calls b again with a null first argument and this object, so the label and result kept here go
 * back into that call.
 */
package app.capture.controls2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControlsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector flowCollector;
    public final ac.j_2 controlsUseCase;

    public ControlsContinuation(ac.j_2 controlsUseCase, Continuation continuation) {
        super(continuation);
        this.controlsUseCase = controlsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.controlsUseCase.b(null, this);
    }
}
