/*
 * Holds six exposure settings as StateFlowSetting objects, each starting from a fixed value. ISO,
 * shutter and ev start from ExposureDefaults, and the exposure, ISO and metering modes all start
 * at Auto. ExposureSetting pairs these into its value-and-mode settings.
 */
package exposure;

import config.ConfigSelector;
import settings.SettingMode;
import settings.StateFlowSetting;

public final class ExposureStorage {
    public final StateFlowSetting isoSetting = new StateFlowSetting(ConfigSelector.stateOf(ExposureDefaults.defaultIso));
    public final StateFlowSetting shutterSetting = new StateFlowSetting(ConfigSelector.stateOf(ExposureDefaults.defaultShutter));
    public final StateFlowSetting evSetting = new StateFlowSetting(ConfigSelector.stateOf(ExposureDefaults.defaultEv));
    public final StateFlowSetting exposureModeSetting = new StateFlowSetting(ConfigSelector.stateOf(SettingMode.Auto));
    public final StateFlowSetting isoModeSetting = new StateFlowSetting(ConfigSelector.stateOf(SettingMode.Auto));
    public final StateFlowSetting meteringModeSetting = new StateFlowSetting(ConfigSelector.stateOf(SettingMode.Auto));

}
