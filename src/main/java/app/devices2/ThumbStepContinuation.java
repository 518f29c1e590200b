/*
 * Holds a paused FlowStepper invoke call. On resume it records the incoming result, sets the sign
 * bit of label to mark a resumption, and calls the stepper's invoke with null and itself.
 */
package app.devices2;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbStepContinuation extends ContinuationImpl {
    public int label;
    public final FlowStepper owner;

    public ThumbStepContinuation(FlowStepper stepper, Continuation continuation) {
        super(continuation);
        this.owner = stepper;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
