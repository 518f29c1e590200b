/*
 * Resumption frame for CameraDeviceManager.reopenCamera. invokeSuspend saves the resumed value in
 * result, sets label's sign bit to flag a resumption, and calls reopenCamera on device with this
 * continuation.
 */
package app.camera.device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation
extends ContinuationImpl {
    public final CameraDeviceManager device;
    public CameraDeviceManager manager;
    public Object result;
    public int label;

    public StopContinuation(CameraDeviceManager cameraDeviceManager, Continuation continuation) {
        this.device = cameraDeviceManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.device.reopenCamera(this);
    }
}
