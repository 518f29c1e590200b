/*
 * Resumption frame for a suspending SuspendMapper call: it saves the resume result and a label,
 * then re-enters invoke with a null first argument and itself.
 */
package app.devicegroups;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.SuspendMapper;

public final class AutoPowerContinuation2 extends ContinuationImpl {
    public final SuspendMapper powerSource;
    public Object result;
    public int label;

    public AutoPowerContinuation2(SuspendMapper powerSource, Continuation continuation) {
        super(continuation);
        this.powerSource = powerSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits unchanged; a label of 2 reads Integer.MIN_VALUE
        // + 2 afterwards.
        this.label |= Integer.MIN_VALUE;
        return powerSource.invoke(null, this);
    }
}
