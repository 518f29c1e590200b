/*
 * Resume frame for ChainedCollector.emit that also carries a collector field alongside the resumed
 * result. Resuming stores the result in input, sets the sign bit of stateBits and calls emit again
 * with null and itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class StepContinuation extends ContinuationImpl {
    public final ChainedCollector owner;
    public int stateBits;
    public FlowCollector collector;
    public Object input;

    public StepContinuation(ChainedCollector chainedCollector, Continuation continuation) {
        super(continuation);
        this.owner = chainedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
