/*
 * Resumption frame for CameraDeviceManager.closeCamera. invokeSuspend saves the resumed value in
 * result, sets label's sign bit, and calls closeCamera on owner with this continuation.
 */
package app.camera.device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation
extends ContinuationImpl {
    public Object result;
    public final CameraDeviceManager owner;
    public int label;

    public OwnerContinuation(CameraDeviceManager cameraDeviceManager, Continuation continuation) {
        this.owner = cameraDeviceManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.closeCamera(this);
    }
}
