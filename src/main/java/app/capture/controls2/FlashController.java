package app.capture.controls2;

import app.coroutine2.CaptureFlashController;
import app.coroutine2.FlashItem;
import app.coroutine2.FlashVideoLightController;
import app.devicegroups.ManualPowerCoordinator;
import app.onboarding.OnboardingManager;
import app.loader.IndexedGroupFlow;

import component.AppComponent;

import flow.MappedFlow;

import event.EventLiveData;

import ah.EmptyList;

import state.StateDefaults;

import tasks.ComposeState;

import wh.CoroutineScope;

import zh.Flow;
import zh.StateFlow;

/**
 * Exposes flash groups and per-flash light and power state to the UI.
 */
public final class FlashController {
    public final CaptureFlashController flashGroupManager;
    public final zh.r1_2 flashGroupFlow;
    public final androidx.lifecycle.j_2 flashGroupState;
    public final ManualPowerCoordinator flashPowerSetting;
    public final FlashVideoLightController flashVideoLightStateSetting;
    public final OnboardingManager onboardingManager;
    public final androidx.lifecycle.z0_2 flashViewModel;


    public FlashController(CoroutineScope scope, CaptureFlashController flashGroupManager, ManualPowerCoordinator flashPowerSetting, FlashVideoLightController flashVideoLightStateSetting, OnboardingManager onboardingManager) {
        xf.b_2.z(flashGroupManager, "flashGroupManager");
        xf.b_2.z(flashPowerSetting, "flashPowerSetting");
        xf.b_2.z(flashVideoLightStateSetting, "flashVideoLightStateSetting");
        xf.b_2.z(onboardingManager, "onboardingManager");
        this.flashGroupManager = flashGroupManager;
        this.flashPowerSetting = flashPowerSetting;
        this.flashVideoLightStateSetting = flashVideoLightStateSetting;
        this.onboardingManager = onboardingManager;
        Flow flow = new AppComponent(flashGroupManager.flashState, this, 9);
        // The group list starts empty until the flash state first emits.
        StateFlow flashGroupFlow = pg.e.K0(flow, scope, g5.f_2.y, EmptyList.INSTANCE);
        this.flashGroupFlow = (zh.r1_2) flashGroupFlow;
        this.flashGroupState = (androidx.lifecycle.j_2) ComposeState.asLiveData(flashGroupFlow);
        this.flashViewModel =new androidx.lifecycle.z0_2();
    }

    
    /**
     * Each call builds new flows for one flash; callers should keep the result rather than call
     * again per frame.
     */
    public final androidx.lifecycle.z0_2 flashStateFor(FlashItem flash) {

        FlashVideoLightController flashVideoLightController = this.flashVideoLightStateSetting;
        zh.r1_2 lightState = flashVideoLightController.videoLightState;

        IndexedGroupFlow flow = new IndexedGroupFlow(lightState, flash, 2);
        Flow flow2 = r8.m0_2.d0(flow);

        MappedFlow stateValue = new MappedFlow(flow2, 23);
        // The value flow and the event flow both derive from the same per-flash source.
        Flow liveData = xf.b_2.p0(flow, StateDefaults.IDENTITY);
        return new EventLiveData(stateValue, liveData);
    }

   
    /**
     * Each call builds a new per-item power LiveData from the shared power state.
     */
    public final androidx.lifecycle.t0_2 flashPowerFor(final FlashItem item) {
        ManualPowerCoordinator flashPowerSetting = this.flashPowerSetting;
        zh.q1_2 powerState = flashPowerSetting.powerState;


        Flow flow = r8.m0_2.d0(new IndexedGroupFlow(powerState, item, 1));

       return ComposeState.asLiveData(new MappedFlow(flow, 23));
    }
}
