/*
 * Resumption frame for ChainedCollector.emit: it keeps the resume result and a label, then calls
 * emit again with a null value and itself when the coroutine continues.
 */
package app.devicegroups;

import app.coroutine.ChainedCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ManualPowerContinuation extends ContinuationImpl {
    public final ChainedCollector chainedCollector;
    public FlowCollector collector;
    public Object result;
    public int label;

    public ManualPowerContinuation(ChainedCollector chainedCollector, Continuation continuation) {
        super(continuation);
        this.chainedCollector = chainedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added and the low bits are kept, so a label of 1 ends as
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return chainedCollector.emit(null, this);
    }
}
