/*
 * Continuation for CalibrationRepository.writeDeviceCharacteristics, with a Map slot named
 * readoutTimes; resuming stores the value in result, sets the sign bit of label and calls
 * writeDeviceCharacteristics again with null and itself.
 */
package app.calibration;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchReadoutTimesContinuation extends ContinuationImpl {
    public Map readoutTimes;
    public Object result;
    public int label;
    public final CalibrationRepository repository;

    public FetchReadoutTimesContinuation(CalibrationRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.writeDeviceCharacteristics(null, this);
    }
}
