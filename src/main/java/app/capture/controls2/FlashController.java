/*
 * Builds flash-related state from injected flash-group, power, video-light and onboarding sources.
 * The constructor turns the flash group manager's state into an eagerly shared StateFlow that
 * starts as an empty list, and mirrors that flow as LiveData. flashStateFor and flashPowerFor each
 * build a fresh per-item chain on every call. Each chain selects the item's entry from a shared
 * stream, drops consecutive repeats, maps the result, and exposes it as LiveData.
 */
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

import kotlin.collections.EmptyList;

import state.StateDefaults;

import tasks.ComposeState;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class FlashController {
    public final CaptureFlashController flashGroupManager;
    public final StateFlow flashGroupFlow;
    public final androidx.lifecycle.CoroutineLiveData flashGroupState;
    public final ManualPowerCoordinator flashPowerSetting;
    public final FlashVideoLightController flashVideoLightStateSetting;
    public final OnboardingManager onboardingManager;
    public final androidx.lifecycle.MutableLiveData flashViewModel;


    public FlashController(CoroutineScope scope, CaptureFlashController flashGroupManager, ManualPowerCoordinator flashPowerSetting, FlashVideoLightController flashVideoLightStateSetting, OnboardingManager onboardingManager) {
        // Null arguments fail fast with NullPointerException; scope is not checked here.
        Intrinsics.checkNotNullParameter(flashGroupManager, "flashGroupManager");
        Intrinsics.checkNotNullParameter(flashPowerSetting, "flashPowerSetting");
        Intrinsics.checkNotNullParameter(flashVideoLightStateSetting, "flashVideoLightStateSetting");
        Intrinsics.checkNotNullParameter(onboardingManager, "onboardingManager");
        this.flashGroupManager = flashGroupManager;
        this.flashPowerSetting = flashPowerSetting;
        this.flashVideoLightStateSetting = flashVideoLightStateSetting;
        this.onboardingManager = onboardingManager;
        Flow flow = new AppComponent(flashGroupManager.flashState, this, 9);
        // Eager sharing starts collecting in scope immediately. flashGroupFlow therefore holds a
        // value, at first the empty list, before anyone observes it.
        StateFlow flashGroupFlow = FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), EmptyList.INSTANCE);
        this.flashGroupFlow = (StateFlow) flashGroupFlow;
        this.flashGroupState = (androidx.lifecycle.CoroutineLiveData) ComposeState.asLiveData(flashGroupFlow);
        // Created without a value; nothing in this class ever sets one.
        this.flashViewModel =new androidx.lifecycle.MutableLiveData();
    }

    
    /**
     * Nothing is cached, so two calls for the same item return two independent LiveData objects.
     */
    public final androidx.lifecycle.MutableLiveData flashStateFor(FlashItem flash) {

        FlashVideoLightController flashVideoLightController = this.flashVideoLightStateSetting;
        StateFlow lightState = flashVideoLightController.videoLightState;

        IndexedGroupFlow flow = new IndexedGroupFlow(lightState, flash, 2);
        // Passes on only values that differ from the previous one.
        Flow flow2 = FlowKt.distinctUntilChanged(flow);

        MappedFlow stateValue = new MappedFlow(flow2, 23);
        // Built from flow rather than flow2, so this branch does not go through
        // distinctUntilChanged.
        Flow liveData = xf.b_2.p0(flow, StateDefaults.IDENTITY);
        return new EventLiveData(stateValue, liveData);
    }

   
    /**
     * Same shape as flashStateFor, but reads the power stream, passes 1 instead of 2 to
     * IndexedGroupFlow, and returns plain LiveData.
     */
    public final androidx.lifecycle.LiveData flashPowerFor(final FlashItem item) {
        ManualPowerCoordinator flashPowerSetting = this.flashPowerSetting;
        SharedFlow powerState = flashPowerSetting.powerState;


        Flow flow = FlowKt.distinctUntilChanged(new IndexedGroupFlow(powerState, item, 1));

       return ComposeState.asLiveData(new MappedFlow(flow, 23));
    }
}
