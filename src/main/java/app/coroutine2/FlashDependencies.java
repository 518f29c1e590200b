package app.coroutine2;

import flows.FlowUtils;

import config.ConfigSelector;

import defaults.AvailabilityDefault;
import defaults.SettingDefault;

import streams.ColorConfigSource;

import streams.SettingFlow;

/**
 * Default setting and availability streams for the flash feature.
 */
public final class FlashDependencies {
    public final SettingFlow flashSetting = (SettingFlow) FlowUtils.settingFlowOf(SettingDefault.INSTANCE);
    public final ColorConfigSource flashAvailability = (ColorConfigSource) ConfigSelector.stateOf(AvailabilityDefault.INSTANCE);
}
