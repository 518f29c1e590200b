package app.coroutine2;

import flows.FlowUtils;

import config.ConfigSelector;

import defaults.AvailabilityDefault;
import defaults.SettingDefault;

import kotlinx.coroutines.flow.MutableStateFlow;

import streams.SettingFlow;

/**
 * Default setting and availability streams for the flash feature.
 */
public final class FlashDependencies {
    public final SettingFlow flashSetting = (SettingFlow) FlowUtils.settingFlowOf(SettingDefault.INSTANCE);
    public final MutableStateFlow flashAvailability = (MutableStateFlow) ConfigSelector.stateOf(AvailabilityDefault.INSTANCE);
}
