/*
 * Resume point for ExposureController.checkDarkFrame. Each resume stores the value in input, flags
 * label, and calls checkDarkFrame again with a null first argument and this continuation.
 */
package app.camera;

import app.capture2.CaptureWaiter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FrameContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    /**
     * config and result are never written in this class; the resume value goes to input, not
     * result.
     */
    public CaptureWaiter config;
    public final ExposureController delegate;
    public Object result;

    public FrameContinuation(ExposureController cameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = cameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.checkDarkFrame(null, this);
    }
}
