/*
 * Base for capability holders that keep one value in a MutableFlow. update writes the value,
 * getCurrent reads it, and getValue exposes the flow for collection.
 */
package holders;

import capabilities.Capability;
import flows.MutableFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds one value of a device capability as a state flow; update replaces the value.
 */
public abstract class StateHolder implements Capability {
    public final MutableFlow backingFlow;

    /**
     * Bit 1 of defaults leaves the value unset (null) instead of initial.
     */
    public StateHolder(Object initial, int defaults, Object marker) {
        // For example, defaults 3 has bit 1 set and starts at null, while defaults 2 starts at
        // initial.
        this.backingFlow = new MutableFlow((defaults & 1) != 0 ? null : initial);
    }

    public final void update(Object value) {
        // Since MutableFlow delegates to a MutableStateFlow, storing a value equal to the current
        // one notifies no collector.
        this.backingFlow.setValue(value);
    }

    public final Object getCurrent() {
        return this.backingFlow.getValue();
    }

    public Flow getValue() {
        return this.backingFlow;
    }
}
