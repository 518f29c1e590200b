/*
 * Suspension frame for PermissionStateFlow.emit that stores what a resumption delivers and calls
 * emit again with itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsStepContinuation extends ContinuationImpl {
    public int label;
    public final PermissionStateFlow owner;
    public Object result;

    public ItemsStepContinuation(PermissionStateFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
