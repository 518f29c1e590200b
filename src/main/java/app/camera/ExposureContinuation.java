/*
 * Resume point for a SuspendMapper. Each resume keeps the value in result, flags label, and
 * invokes the mapper again with a null first argument and this object as the continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import flow.SuspendMapper;

public final class ExposureContinuation extends ContinuationImpl {
    public final SuspendMapper delegate;
    public Object result;
    public int label;

    public ExposureContinuation(SuspendMapper transform, Continuation continuation) {
        super(continuation);
        this.delegate = transform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
