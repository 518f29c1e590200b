/*
 * A static bridge that lets Java call the Kotlin extension Flow.asLiveData.
 */
package conversions;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.Flow;

/**
 * Turns a flow into LiveData, as androidx.lifecycle's Flow.asLiveData() does.
 */
public final class LiveDataConverter {

    private LiveDataConverter() {
    }

    public static LiveData asLiveData(Flow flow) {
        // Uses asLiveData's default context and timeout, so collection stops a while after the
        // last observer goes inactive.
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
