/*
 * Resume point for CameraRangeProvider.buildCandidates. Each resume keeps the value in value,
 * flags label, and calls buildCandidates again with null and this continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;

public final class ImageContinuation extends ContinuationImpl {
    /**
     * The resume value lands here, not in result or input, which this class never writes.
     */
    public Object value;
    public int label;
    public final CameraRangeProvider delegate;
    public Object result;
    public Object input;

    public ImageContinuation(CameraRangeProvider cameraInfoProvider, Continuation continuation) {
        super(continuation);
        this.delegate = cameraInfoProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure {
        this.value = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.buildCandidates(null, this);
    }
}
