/*
 * Suspension state for BaseCapability.processState, holding the saved owner, the value, the label
 * and the last result between resumptions.
 */
package app.capability;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public int label;
    public BaseCapability savedOwner;
    public Object value;
    public Object result;
    public final BaseCapability owner;

    public HandlerContinuation(BaseCapability owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling processState again with a null argument and this object, so the state
        // stored in these fields is carried into the next step.
        return BaseCapability.processState(this.owner, null, this);
    }
}
