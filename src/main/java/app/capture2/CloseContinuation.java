/*
 * Holds the suspended state of ImageCaptureOperation.runOperation. When resumed, it stores the
 * value, sets the sign bit of bitmask and calls runOperation again with a null argument and
 * itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CloseContinuation extends ContinuationImpl {
    public final ImageCaptureOperation owner;

    public Object result;
    public int bitmask;

    public CloseContinuation(ImageCaptureOperation imageCaptureOperation, Continuation continuation) {
        super(continuation);
        this.owner = imageCaptureOperation;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.bitmask |= 0x80000000;
        Object result = ImageCaptureOperation.runOperation(this.owner, null, this);

        return result;
    }
}
