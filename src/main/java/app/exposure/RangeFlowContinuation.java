/*
 * Resumes ActionHandler.invoke after a suspension: it stores the resumed result, sets the sign bit
 * of labelBits, and calls owner.invoke again with a null first argument and itself as the
 * continuation.
 */
package app.exposure;

import kotlin.coroutines.Continuation;
import app.capture.pipeline.ActionHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RangeFlowContinuation extends ContinuationImpl {
    public final ActionHandler owner;
    public Object result;
    public int labelBits;

    public RangeFlowContinuation(ActionHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
