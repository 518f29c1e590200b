/*
 * Resume point for MultiCameraCalibrator.awaitSession. Each resume stores the value in result,
 * flags label, and calls awaitSession again with a null first argument and this continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;

public final class DisconnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiCameraCalibrator delegate;

    public DisconnectContinuation(MultiCameraCalibrator multiCameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = multiCameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // A CameraFailure thrown by awaitSession passes out of invokeSuspend unchanged.
        return this.delegate.awaitSession(null, this);
    }
}
