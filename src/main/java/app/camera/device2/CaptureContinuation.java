/*
 * Resumption frame for CameraDeviceManager.configureSession. invokeSuspend stores the resumed
 * value in input, sets the sign bit of label to mark the call as a resumption, and re-enters
 * configureSession on captureStep with null arguments and this continuation.
 */
package app.camera.device2;

import camera.CameraDeviceSession;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CaptureContinuation
extends ContinuationImpl {
    public CameraDeviceSession captureSession;
    public Object input;
    public final CameraDeviceManager captureStep;
    public int label;
    public CameraDeviceManager manager;

    public CaptureContinuation(CameraDeviceManager cameraDeviceManager, Continuation continuation) {
        this.captureStep = cameraDeviceManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        return this.captureStep.configureSession(null, null, this);
    }
}
