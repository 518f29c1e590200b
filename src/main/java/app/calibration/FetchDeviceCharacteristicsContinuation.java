/*
 * Continuation for CalibrationFlowMapper.emit: on resume it saves the value in result, sets the
 * sign bit of label and re-enters emit on the held mapper with null and itself.
 */
package app.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDeviceCharacteristicsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalibrationFlowMapper source;

    public FetchDeviceCharacteristicsContinuation(CalibrationFlowMapper source, Continuation continuation) {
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
