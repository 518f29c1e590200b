/*
 * Derives the video light state from the capture mode and keeps the pro and smart video light
 * settings for that work. Each mode value runs through a SuspendBody given this controller, using
 * transformLatest.
 */
package app.coroutine2;

import app.devicegroups.TemperatureCoordinator;

import app.loader.FlashGroupViewModel;

import kotlin.collections.EmptyList;

import flows.FlowUtils;

import sharing.SharingPolicy;

import kotlinx.coroutines.CoroutineScope;

import checks.Preconditions;

import kotlinx.coroutines.flow.StateFlow;

public final class FlashVideoLightController {
    public final TemperatureCoordinator proFlashVideoLight;
    public final FlashGroupViewModel smartFlashVideoLight;
    public final StateFlow videoLightState;

    public FlashVideoLightController(final CaptureModeSetting captureModeSetting, final TemperatureCoordinator proFlashVideoLightSetting, final FlashGroupViewModel smartFlashVideoLightSetting, final CoroutineScope scope) {
        super();
        Preconditions.checkNotNull(captureModeSetting, "captureModeSetting");
        Preconditions.checkNotNull(proFlashVideoLightSetting, "proFlashVideoLightSetting");
        Preconditions.checkNotNull(smartFlashVideoLightSetting, "smartFlashVideoLightSetting");
        Preconditions.checkNotNull(scope, "scope");
        this.proFlashVideoLight = proFlashVideoLightSetting;
        this.smartFlashVideoLight = smartFlashVideoLightSetting;
        // Shared in the given scope with an empty list as the initial value, so readers see an
        // empty list until the transform emits.
        this.videoLightState = (StateFlow) FlowUtils.stateIn(FlowUtils.transformLatest(captureModeSetting.stateFlow, new SuspendBody(null, this, 0)), scope, SharingPolicy.DEFAULT, EmptyList.INSTANCE);
    }
}
