/*
 * Continuation for ActionHandlerCollector.invoke: resuming stores the delivered value in result,
 * sets the sign bit of label and calls invoke on the held collector with null and itself.
 */
package app.calibration;

import app.capture.pipeline.ActionHandlerCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSourceContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionHandlerCollector source;

    public FetchSourceContinuationC(ActionHandlerCollector collector, Continuation continuation) {
        super(continuation);
        source = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.invoke(null, this);
    }
}
