/*
 * Resume point for a suspend call inside CameraFlowHandler.b. When that call completes,
 * ContinuationImpl runs invokeSuspend, which saves the outcome in result, sets the sign bit of
 * label and calls b again with null and this object.
 */
package app.capture.camera;

import app.camera.capture.CameraFlowHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoExposureContinuation extends ContinuationImpl {

    public Object result;

    public final CameraFlowHandler owner;

    public int label;

    public AutoExposureContinuation(CameraFlowHandler cameraFlowHandler, Continuation continuation) {
        super(continuation);
        this.owner = cameraFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
