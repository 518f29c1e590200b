/*
 * Resume point for CameraCalibrationService.runCalibration. invokeSuspend stores the resume value
 * in input, flags label, and calls runCalibration again with a null first argument and itself as
 * the continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;
import app.camera.failure.NoFlashConnected;
import app.camera.failure.TransientFailure;

public final class CaptureContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    /**
     * owner is never written in this class; only input and label change on resume.
     */
    public CameraCalibrationService owner;
    public final CameraCalibrationService delegate;

    public CaptureContinuation(CameraCalibrationService cameraCalibrationService, Continuation continuation) {
        super(continuation);
        this.delegate = cameraCalibrationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure, NoFlashConnected,
        TransientFailure {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.runCalibration(null, this);
    }
}
