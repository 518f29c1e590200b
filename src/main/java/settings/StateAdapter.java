package settings;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the value of the specified setting as its state.
 */
public final class StateAdapter implements StateHolder {

    /**
     * The state is read through on every call, so it always reflects this setting.
     */
    public final Setting setting;

    /**
     * The same state as a mutable flow, so a writer can set the state directly; the setting's value
     * must be a MutableStateFlow (as AggregateSetting's is).
     */
    public final MutableStateFlow mutableState;

    public StateAdapter(Setting setting) {
        this.setting = setting;
        this.mutableState = (MutableStateFlow) setting.getValue();
    }

    @Override
    public final StateFlow getState() {
        return setting.getValue();
    }
}
