/*
 * Continuation frame for EnergyGroup's suspend invoke. On resume it stores the result, sets the
 * top bit of label, and calls invoke again with itself as the continuation, so that call can tell
 * it is a resume.
 */
package app.capture.controls2;

import camera.calibration.EnergyGroup;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaA extends ContinuationImpl {
    public final EnergyGroup owner;
    public int label;
    public Object result;

    public SuspendLambdaA(EnergyGroup owner, Continuation continuation) {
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
