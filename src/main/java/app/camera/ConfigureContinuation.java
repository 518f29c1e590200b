/*
 * Resume point for ExposureController.captureExposure, which takes only the continuation. Each
 * resume saves the value in input, flags label, and calls captureExposure again with this object.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;
import app.camera.failure.NoFlashConnected;
import app.camera.failure.TransientFailure;

public final class ConfigureContinuation extends ContinuationImpl {
    /**
     * config is never written in this class; only input and label change on resume.
     */
    public ExposureController config;
    public Object input;
    public int label;
    public final ExposureController delegate;

    public ConfigureContinuation(ExposureController cameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = cameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure, NoFlashConnected,
        TransientFailure {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.captureExposure(this);
    }
}
