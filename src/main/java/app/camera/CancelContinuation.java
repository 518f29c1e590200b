/*
 * Resume point for CameraRangeProvider.queryRanges. On each resume, invokeSuspend keeps the resume
 * value in result, flags label, and calls queryRanges again with itself as the continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.camera.failure.CameraFailure;
import app.camera.failure.TransientFailure;

public final class CancelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CameraRangeProvider delegate;

    public CancelContinuation(CameraRangeProvider cameraInfoProvider, Continuation continuation) {
        super(continuation);
        this.delegate = cameraInfoProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CameraFailure, TransientFailure {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Whatever queryRanges returns, including a suspension marker, goes straight back to the
        // caller of invokeSuspend.
        return this.delegate.queryRanges(this);
    }
}
