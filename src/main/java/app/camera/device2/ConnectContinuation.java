/*
 * Resumption frame for CalibrationCoroutine.execute. It stores the resumed value in result, sets
 * label's sign bit, and re-enters execute with null and this continuation.
 */
package app.camera.device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation
extends ContinuationImpl {
    public Object result;
    public int label;

    public ConnectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CalibrationCoroutine.execute(null, this);
    }
}
