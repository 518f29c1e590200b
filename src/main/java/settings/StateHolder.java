package settings;

import zh.g2_2;

/**
 * Exposes the state of a setting
 */
public interface StateHolder {

    /**
     * Returns the setting state
     */
    g2_2 getState();

}
