/*
 * Keeps the suspended state of ChainedCollector.emit, including the FlowCollector in use, so the
 * emit can resume after a suspension.
 */
package camera.capture3;

import app.coroutine.ChainedCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class TriggerContinuation extends ContinuationImpl {
    public int label;
    public final ChainedCollector owner;
    public Object result;
    public FlowCollector state;

    public TriggerContinuation(ChainedCollector chainedCollector, Continuation continuation) {
        super(continuation);
        this.owner = chainedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this object so it continues from the stored label and result.
        return this.owner.emit(null, this);
    }
}
