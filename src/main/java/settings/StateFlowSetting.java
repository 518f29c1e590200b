/*
 * Setting backed directly by a mutable state flow: getValue returns the flow itself and setValue
 * writes to it, so readers see each assignment through that same flow.
 */
package settings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowSetting implements Setting {

    public final MutableStateFlow flow;

    public StateFlowSetting(MutableStateFlow flow) {
        this.flow = flow;
    }

    @Override
    public final StateFlow getValue() {
        return this.flow;
    }

    @Override
    public final void setValue(Object newValue) {
        ((MutableStateFlow) this.flow).setValue(newValue);
    }
}
