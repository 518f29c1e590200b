/*
 * Reads a setting's mode as a state flow and changes it.
 */
package settings;

import kotlinx.coroutines.flow.StateFlow;

public interface ModeController {

    public abstract StateFlow getMode();

    public abstract void setMode(SettingMode newMode);

}
