/*
 * Keeps the saved state of a suspended SuspendMapper call, the value it resumes with and a state
 * label, and on resumption stores that value and calls the owner again with itself as the
 * continuation.
 */
package exposure;

import kotlin.coroutines.Continuation;
import flow.SuspendMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExposureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendMapper owner;

    public ExposureContinuation(SuspendMapper operationFactory, Continuation continuation) {
        super(continuation);
        this.owner = operationFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
