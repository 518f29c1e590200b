/*
 * Resume point for CameraCalibrationService.calibrateCamera. Each resume stores the value in
 * input, flags label, and calls calibrateCamera again with a null first argument and this
 * continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;
import app.camera.failure.DeviceIncompatible;
import app.camera.failure.NoFlashConnected;
import app.camera.failure.TransientFailure;

public final class ResultWaitContinuation extends ContinuationImpl {
    public int label;
    public final CameraCalibrationService delegate;
    public Object input;
    public CameraCalibrationService owner;
    public Object result;

    public ResultWaitContinuation(CameraCalibrationService cameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = cameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure, DeviceIncompatible,
        NoFlashConnected, TransientFailure {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Any of the four declared failure types thrown by calibrateCamera passes out of
        // invokeSuspend unchanged; owner and result are never written here.
        return this.delegate.calibrateCamera(null, this);
    }
}
