/*
 * A flow that collects upstream through a CalibrationFlowMapper wrapped around the downstream
 * collector. Its own mode selects the mapper's mode: mode 0 uses mapper mode 1, and any other
 * value, such as 1, uses mapper mode 0.
 */
package com.renrirel.capture.calibration.repository.source;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    public final int mode;
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                {
                    Object result = this.upstream.collect(new CalibrationFlowMapper(collector, 1), continuation);
                    // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any
                    // other result means collection finished, and Unit is returned.
                    return result != suspended ? Unit.INSTANCE : result;
                }
            default:
                {
                    Object result = this.upstream.collect(new CalibrationFlowMapper(collector, 0), continuation);
                    return result != suspended ? Unit.INSTANCE : result;
                }
        }
    }

    public SwitchingFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }
}
