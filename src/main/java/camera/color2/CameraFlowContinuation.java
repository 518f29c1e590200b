/*
 * When resumed, it stores the result, sets the sign bit of label and calls GroupSyncCoroutine.emit
 * again with itself. This follows Kotlin's state-machine convention for marking a resumed call, as
 * distinct from a fresh one.
 */
package camera.color2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for a suspended call to GroupSyncCoroutine.emit.
public final class CameraFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GroupSyncCoroutine collector;

    public CameraFlowContinuation(GroupSyncCoroutine collector, Continuation $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
