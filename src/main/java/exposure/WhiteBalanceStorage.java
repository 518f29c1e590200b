/*
 * Holds the white balance kelvin value, which starts at the 4500 K default, and its mode, which
 * starts at Auto.
 */
package exposure;

import config.ConfigSelector;
import settings.SettingMode;
import settings.StateFlowSetting;

public final class WhiteBalanceStorage {
    public final StateFlowSetting kelvinSetting = new StateFlowSetting(ConfigSelector.stateOf(WhiteBalanceDefaults.defaultKelvin));
    public final StateFlowSetting modeSetting = new StateFlowSetting(ConfigSelector.stateOf(SettingMode.Auto));

}
