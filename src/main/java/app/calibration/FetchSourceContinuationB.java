/*
 * Continuation for CalibrationFlowMapper.emit: resuming stores the value in result, sets the sign
 * bit of label and calls emit on the held mapper with null and itself.
 */
package app.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSourceContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalibrationFlowMapper source;

    public FetchSourceContinuationB(CalibrationFlowMapper source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
