/*
 * A static holder with one method, which passes a flow and a per-value transform to
 * ConfigSelector.mapValue and returns the flow it gives.
 */
package mapping;

import config.ConfigSelector;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Flow mapping the capture controls view model calls by this name; hands on to ConfigSelector.mapValue.
 */
public final class FlowMaps {

    private FlowMaps() {
    }

    /**
     * Maps each value of the flow with the given function.
     */
    public static Flow map(Flow flow, Function1 transform) {
        return ConfigSelector.mapValue(flow, transform);
    }
}
