package settings;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the state of a setting
 */
public interface StateHolder {

    /**
     * Returns the setting state
     */
    StateFlow getState();

}
