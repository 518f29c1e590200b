/*
 * Keeps the suspended state of MappingFlow.emit. invokeSuspend saves the result, sets the sign bit
 * of label to mark a resumption and calls emit again with null and itself.
 */
package app.capture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowForwardContinuation extends ContinuationImpl  {
    public Object result;
    public int label;

    public final MappingFlow owner;

    public FlowForwardContinuation(MappingFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
