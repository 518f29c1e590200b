/*
 * Keeps the suspended state of ChainedCollector.emit. When the awaited work finishes,
 * invokeSuspend saves the result and calls emit again with this object, passing null in place of
 * the emitted value.
 */
package app.capture;

import app.coroutine.ChainedCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CameraStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final ChainedCollector owner;

    public CameraStateContinuation(ChainedCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
