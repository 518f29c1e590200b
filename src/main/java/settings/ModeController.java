package settings;

import zh.g2_2;

/**
 * Reads and changes the SettingMode of a setting.
 */
public interface ModeController {

    public abstract g2_2 getMode();

    public abstract void setMode(SettingMode newMode);

}
