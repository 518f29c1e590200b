/*
 * Holds the suspended state of CaptureSessionController.closeOperation. When resumed, it stores
 * the value, sets the sign bit of bitmask and calls closeOperation again with a null argument and
 * itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReleaseContinuation extends ContinuationImpl {
    public final CaptureSessionController owner;

    public Object result;
    public int bitmask;

    public ReleaseContinuation(CaptureSessionController controller, Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.bitmask |= 0x80000000;
        Object result = CaptureSessionController.closeOperation(this.owner, null, this);

        return result;
    }
}
