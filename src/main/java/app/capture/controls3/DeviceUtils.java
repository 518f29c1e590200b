/*
 * Two static helpers wire a flow to a per-index step. resolveFlow collects a flow at once through
 * a FlowStepper. withIndexedFlow returns a transformed flow to be collected later.
 */
package app.capture.controls3;

import app.flow2.FlowOperatorBody;
import flows.FlowUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow helpers of the capture controls, kept beside FlowStepper (moved from device.messages.DeviceUtils).
 */
public abstract class DeviceUtils {

    public static Object resolveFlow(FlowCollector collector, int index, Flow flow, Continuation continuation) {
        // Each collected value passes through a FlowStepper that holds the collector and index;
        // the result is whatever collect returns for the continuation.
        return flow.collect(new FlowStepper(collector, index), continuation);
    }

    public static Flow withIndexedFlow(
            final Continuation continuation,
            final int index,
            final Flow flow) {

        // The continuation and index go into one FlowOperatorBody, which FlowUtils.transform
        // applies to flow.
        return FlowUtils.transform(flow, new FlowOperatorBody(continuation, index));
    }
}
