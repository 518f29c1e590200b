/*
 * Resume point for CameraRangeProvider.measureRange. Each resume stores the value in input, flags
 * label, and calls measureRange again with a null first argument and this continuation.
 */
package app.camera;

import buckets.Bucket;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;

public final class TorchContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public final CameraRangeProvider delegate;
    /**
     * This Bucket field is never written in this class; the resume value goes to input instead.
     */
    public Bucket result;

    public TorchContinuation(CameraRangeProvider cameraInfoProvider, Continuation continuation) {
        super(continuation);
        this.delegate = cameraInfoProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.measureRange(null, this);
    }
}
