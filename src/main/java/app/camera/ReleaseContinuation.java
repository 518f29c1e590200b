/*
 * Resume point for the static ExposureController.buildCaptureGroups. Each resume stores the value
 * in input, flags label, and calls that method again with delegate and this continuation.
 */
package app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

public final class ReleaseContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public List list;
    public final ExposureController delegate;

    public ReleaseContinuation(ExposureController cameraSession, Continuation continuation) {
        super(continuation);
        this.delegate = cameraSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Because buildCaptureGroups is static, it receives the controller explicitly as its first
        // argument.
        return ExposureController.buildCaptureGroups(delegate, this);
    }
}
