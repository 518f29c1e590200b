/*
 * Saves the resume value of a suspended call and re-enters the mapper's suspend invoke with itself
 * as the continuation, so the mapper can resume from its stored label.
 */
package app.bluetooth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.SuspendMapper;

public final class ResultContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendMapper mapper;

    public ResultContinuation(SuspendMapper suspendMapper, Continuation continuation) {
        super(continuation);
        this.mapper = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int n = this.label;
        // The sign bit flags a resumed frame; by Kotlin's continuation convention the callee
        // clears it before reading the label.
        this.label = n | Integer.MIN_VALUE;
        SuspendMapper suspendMapper = this.mapper;
        return suspendMapper.invoke(null, (ResultContinuation)this);
    }
}
