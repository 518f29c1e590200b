/*
 * Builds the merged, null-filtered flow once and passes every collect on to it, so each collector
 * restarts all of the source flows.
 */
package flows;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The non-null values of all given flows, collected concurrently, in the order they arrive
 * (kotlinx merge): DeviceNameCapability's pending name emits nothing while it is null.
 */
public final class MergeFlow implements Flow {

    public final Flow merged;

    public MergeFlow(Flow[] flows) {
        this.merged = FlowKt.filterNotNull(FlowKt.merge(flows));
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Completes only after every source flow has completed.
        return this.merged.collect(collector, continuation);
    }
}
