/*
 * Kotlin coroutine continuation that re-enters CalibrationResultHolder.updateState after a
 * suspension, carrying the resumed value in result.
 */
package app.camera3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConnectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CalibrationResultHolder this$0;
    public ConnectContinuation(CalibrationResultHolder calibrationResultHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = calibrationResultHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so updateState knows to
        // continue its state machine instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateState(null, this);
    }
}
