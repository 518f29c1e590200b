/*
 * Holds the resume state for a suspend call in FlowStepper.b. invokeSuspend stores the delivered
 * outcome in result, ORs the sign bit into label and re-enters b with null and this continuation.
 */
package app.capture.controls3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControlsContinuationN extends ContinuationImpl {

    public Object result;

    public final FlowStepper owner;

    public int label;

    public ControlsContinuationN(FlowStepper flowStepper, Continuation continuation) {
        super(continuation);
        this.owner = flowStepper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
