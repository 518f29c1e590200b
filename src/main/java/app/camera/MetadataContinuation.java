/*
 * Resume point for CameraRangeProvider.splitRange. Each resume stores the value in input, flags
 * label, and calls splitRange again with two null arguments and this continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;
import app.calibration.ReadoutTime;

public final class MetadataContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    /**
     * first, second and result are never written in this class; only input and label change on
     * resume.
     */
    public ReadoutTime first;
    public ReadoutTime second;
    public Object result;
    public final CameraRangeProvider delegate;

    public MetadataContinuation(CameraRangeProvider cameraInfoProvider, Continuation continuation) {
        super(continuation);
        this.delegate = cameraInfoProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.splitRange(null, null, this);
    }
}
