/*
 * Saves the resume result and label of a suspended GroupSyncCoroutine.emit call and re-enters emit
 * with a null value and this frame when the coroutine resumes.
 */
package app.devicegroups;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import camera.color2.GroupSyncCoroutine;

public final class PowerContinuation extends ContinuationImpl {
    public final GroupSyncCoroutine powerSource;
    public Object result;
    public int label;

    public PowerContinuation(GroupSyncCoroutine powerSource, Continuation continuation) {
        super(continuation);
        this.powerSource = powerSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label keeps its low bits and gains the sign bit; a label of 1 ends up as
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return powerSource.emit(null, this);
    }
}
