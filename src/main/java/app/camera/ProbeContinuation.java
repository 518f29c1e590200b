/*
 * Resume point for MultiCameraCalibrator.calibrateSession. Each resume stores the value in input,
 * flags label, and calls calibrateSession again with a null first argument and this continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;
import app.camera.failure.TransientFailure;

public final class ProbeContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public final MultiCameraCalibrator delegate;
    /**
     * owner is never written in this class, unlike the final delegate that the constructor sets.
     */
    public MultiCameraCalibrator owner;

    public ProbeContinuation(MultiCameraCalibrator multiCameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = multiCameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure, TransientFailure {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.calibrateSession(null, this);
    }
}
