/*
 * Resumption frame for CameraDeviceManager.openCamera. invokeSuspend stores the resumed value in
 * result, sets label's sign bit to flag a resumption, and calls openCamera on device with itself.
 */
package app.camera.device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenContinuation
extends ContinuationImpl {
    public final CameraDeviceManager device;
    public CameraDeviceManager manager;
    public Object result;
    public int label;

    public OpenContinuation(CameraDeviceManager cameraDeviceManager, Continuation continuation) {
        super(continuation);
        this.device = cameraDeviceManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.device.openCamera(this);
    }
}
