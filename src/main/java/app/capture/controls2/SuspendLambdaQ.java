/*
 * Resume frame for a CaptureStepContinuation. It stores the incoming result, sets label's high
 * bit, and passes itself back into the owner's invoke so that call can tell it is resuming.
 */
package app.capture.controls2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaQ extends ContinuationImpl {
    public final CaptureStepContinuation owner;
    public int label;
    public Object result;

    public SuspendLambdaQ(CaptureStepContinuation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
