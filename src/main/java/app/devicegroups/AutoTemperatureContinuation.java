/*
 * Resumption frame for ChainedCollector.emit: it stores the resume result, flags its label and
 * calls emit again with a null value and itself as the continuation.
 */
package app.devicegroups;

import app.coroutine.ChainedCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class AutoTemperatureContinuation extends ContinuationImpl {
    public final ChainedCollector temperatureSource;
    public FlowCollector collector;
    public Object result;
    public int label;

    public AutoTemperatureContinuation(ChainedCollector temperatureSource, Continuation continuation) {
        super(continuation);
        this.temperatureSource = temperatureSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in and the lower bits survive, so a label of 2 reads
        // Integer.MIN_VALUE + 2 afterwards.
        this.label |= Integer.MIN_VALUE;
        return temperatureSource.emit(null, this);
    }
}
