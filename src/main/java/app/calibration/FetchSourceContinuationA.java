/*
 * Continuation for CameraFlowCollector.emit: resuming stores the delivered value in result, sets
 * the sign bit of label and re-enters emit on the held collector with null and itself.
 */
package app.calibration;

import app.camera.capture.CameraFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSourceContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final CameraFlowCollector source;

    public FetchSourceContinuationA(CameraFlowCollector collector, Continuation continuation) {
        super(continuation);
        source = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
