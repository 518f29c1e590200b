/*
 * When resumed, it stores the result, sets the sign bit of label and calls SuspendMapper.emit
 * again with itself. This follows Kotlin's state-machine convention for marking a resumed call, as
 * distinct from a fresh one.
 */
package camera.color2;

import kotlin.coroutines.Continuation;

import flow.SuspendMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for a suspended call to SuspendMapper.emit.
public final class FilterContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendMapper flow;

    public FilterContinuation(SuspendMapper flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
