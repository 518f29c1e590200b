/*
 * Resumption frame for CaptureSessionController.delayAndRelease, keeping the controller in loader.
 * invokeSuspend stores the resumed value in input, sets the sign bit of label, and calls the
 * static delayAndRelease with that controller and itself.
 */
package app.camera.device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation
extends ContinuationImpl {
    public Object input;
    public final CaptureSessionController loader;
    public int label;
    public CaptureSessionController session;

    public LoadContinuation(CaptureSessionController captureSessionController, Continuation continuation) {
        this.loader = captureSessionController;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        return CaptureSessionController.delayAndRelease(this.loader, this);
    }
}
