package settings;

import zh.g2_2;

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
    public final g2_2 getState() {
        return setting.getValue();
    }
}
