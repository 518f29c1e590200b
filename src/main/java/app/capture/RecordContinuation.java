/*
 * Keeps the suspended state of CameraFlowHandler.emit. On resume it saves the result, sets the
 * sign bit of label to mark a resumption and calls emit again with null and itself.
 */
package app.capture;

import app.camera.capture.CameraFlowHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CameraFlowHandler source;

    public RecordContinuation(CameraFlowHandler source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
