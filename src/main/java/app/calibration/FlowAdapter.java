/*
 * Flow that wraps an upstream flow. Collecting it wraps the downstream collector in a
 * CalibrationFlowMapper tied to the repository and collects the upstream flow into that mapper;
 * mode 0 gives a mapper in mode 0, and any other value gives a mapper in mode 1.
 */
package app.calibration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAdapter implements Flow {
    public final Flow flow;
    public final CalibrationRepository repository;
    public final int mode;

    public FlowAdapter(Flow flow, CalibrationRepository repository, int mode) {
        this.mode = mode;
        this.flow = flow;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (mode) {
            case 0: {
                Object collect = flow.collect(new CalibrationFlowMapper(flowCollector, repository, 0), continuation);
                // COROUTINE_SUSPENDED is passed through so the caller suspends too; any other
                // result is reported as Unit.
                return collect == suspended ? collect : Unit.INSTANCE;
            }
            default: {
                Object collect = flow.collect(new CalibrationFlowMapper(flowCollector, repository, 1), continuation);
                return collect == suspended ? collect : Unit.INSTANCE;
            }
        }
    }
}
