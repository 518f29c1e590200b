/*
 * Resumption frame for a SuspendMapper call. invokeSuspend records the resumed value in result,
 * sets the sign bit of label to flag a resumption, and calls the mapper's invoke again with null
 * and this continuation.
 */
package app.camera.device2;

import flow.SuspendMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation
extends ContinuationImpl {
    public final SuspendMapper flow;
    public int label;
    public Object result;

    public CollectContinuation(SuspendMapper suspendMapper, Continuation continuation) {
        this.flow = suspendMapper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.flow.invoke(null, this);
    }
}
