package app.capture.camera;

import app.camera.capture.CameraFlowHandler;

/**
 * Continuation state for a suspending call on CameraFlowHandler; result and label are written
 * before control returns to the owner.
 */
public final class AutoExposureContinuation extends fh.c_2 {

    public Object result;

    public final CameraFlowHandler owner;

    public int label;

    public AutoExposureContinuation(CameraFlowHandler cameraFlowHandler, dh.e continuation) {
        super(continuation);
        this.owner = cameraFlowHandler;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits.
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
