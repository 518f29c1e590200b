/*
 * Resumption frame for the static CameraDeviceManager.processCommands. invokeSuspend records the
 * resumed value in input, sets the sign bit of label to mark a resumption, and calls
 * processCommands with device and itself. Only device is fixed at construction; the other fields
 * are public and mutable.
 */
package app.camera.device2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StartContinuation
extends ContinuationImpl {
    public DeviceState deviceState;
    public final CameraDeviceManager device;
    public Object input;
    public int label;
    public CameraDeviceManager manager;
    public MutableStateFlow stateFlow;
    public NamedState state;
    public CameraDeviceManager target;

    public StartContinuation(CameraDeviceManager cameraDeviceManager, Continuation continuation) {
        this.device = cameraDeviceManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        return CameraDeviceManager.processCommands(this.device, this);
    }
}
