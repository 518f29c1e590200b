/*
 * Gives the capture controls a named entry point for indexed setting flows.
 */
package settings;

import app.capture.controls3.DeviceUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for DeviceUtils.withIndexedFlow: one of a setting
 * control's flows (its value, mode or range), chosen by index (FlowOperatorBody's kinds).
 */
public final class SettingFlows {

    private SettingFlows() {
    }

    /**
     * Passes the continuation, index and flow on to DeviceUtils.withIndexedFlow without change.
     */
    public static Flow select(Continuation continuation, int index, Flow flow) {
        return DeviceUtils.withIndexedFlow(continuation, index, flow);
    }
}
