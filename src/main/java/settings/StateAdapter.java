package settings;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the value of the specified setting as its state.
 */
public final class StateAdapter implements StateHolder {

    /**
     * The state is read through on every call, so it always reflects this setting.
     */
    public final Setting setting;

    public StateAdapter(Setting setting) {
        this.setting = setting;
    }

    @Override
    public final StateFlow getState() {
        return setting.getValue();
    }
}
