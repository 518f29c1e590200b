/*
 * Continuation frame for CameraFlowHandler.emit. It keeps the delivered value in result and
 * re-enters emit on the same handler with a null value and itself.
 */
package app.flash2;

import app.camera.capture.CameraFlowHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CapabilityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CameraFlowHandler capabilitySource;

    public CapabilityContinuation(CameraFlowHandler capabilitySource, Continuation continuation) {
        super(continuation);
        this.capabilitySource = capabilitySource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // In the usual Kotlin suspend pattern this sign bit marks a resume, so the callee can
        // reuse this frame, while the lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.capabilitySource.emit(null, this);
    }
}
