/*
 * Holds the suspended state of a call into a SuspendMapper and, when the coroutine resumes, calls
 * that mapper's invoke again with a null first argument and itself as the continuation.
 */
package app.devicegroups;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.SuspendMapper;

public final class AutoPowerContinuation extends ContinuationImpl {
    public final SuspendMapper powerSource;
    public Object result;
    public int label;

    public AutoPowerContinuation(SuspendMapper powerSource, Continuation continuation) {
        super(continuation);
        this.powerSource = powerSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in and the lower bits are kept, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return powerSource.invoke(null, this);
    }
}
