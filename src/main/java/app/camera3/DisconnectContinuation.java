/*
 * Kotlin coroutine continuation through which a suspended CalibrationResultHolder.updateState call
 * resumes, keeping the resumed value in result.
 */
package app.camera3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DisconnectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CalibrationResultHolder this$0;
    public DisconnectContinuation(CalibrationResultHolder calibrationResultHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = calibrationResultHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags a resumption, telling updateState to pick up where it
        // suspended rather than begin fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateState(null, this);
    }
}
