/*
 * Resumption frame for CameraDeviceManager.handleCameraError. invokeSuspend stores the resumed
 * value in result, sets label's sign bit to mark a resumption, and calls handleCameraError on the
 * same manager with null and itself.
 */
package app.camera.device2;

import com.renrirel.camera.devicemanagement.CameraDeviceManager$State$CameraError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation
extends ContinuationImpl {
    public CameraDeviceManager$State$CameraError error;
    public final CameraDeviceManager device;
    public int label;
    public Object result;

    public ErrorContinuation(CameraDeviceManager cameraDeviceManager, Continuation continuation) {
        this.device = cameraDeviceManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.device.handleCameraError(null, this);
    }
}
