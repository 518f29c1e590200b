/*
 * Continuation frame for ChainedCollector.emit, which carries a FlowCollector slot beside result
 * and label. On resume it stores the value in result, sets the sign bit of label and calls emit on
 * syncSource again with a null value and itself.
 */
package app.flash2;

import app.coroutine.ChainedCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final ChainedCollector syncSource;

    public SyncContinuation(final ChainedCollector syncSource, final Continuation continuation) {
        super(continuation);
        this.syncSource = syncSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.syncSource.emit(null, this);
    }
}
