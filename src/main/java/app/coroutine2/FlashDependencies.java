/*
 * Exposes the flash setting as a state flow built from SettingDefault, and a mutable availability
 * state starting at AvailabilityDefault. Both are created with each instance.
 */
package app.coroutine2;

import flows.FlowUtils;

import config.ConfigSelector;

import defaults.AvailabilityDefault;
import defaults.SettingDefault;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

public final class FlashDependencies {
    public final StateFlow flashSetting = (StateFlow) FlowUtils.settingFlowOf(SettingDefault.INSTANCE);
    public final MutableStateFlow flashAvailability = (MutableStateFlow) ConfigSelector.stateOf(AvailabilityDefault.INSTANCE);
}
