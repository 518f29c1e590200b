/*
 * Turns camera-session, flash and effect settings into a list of capture controls and the UI
 * models behind each one. The constructor derives shared flows from the session state and the
 * flash coordinators, all started eagerly in the fragment's lifecycle scope. It combines flash
 * group, capture mode and a flow derived from white balance, and passes the result to ControlsFlow
 * to get controlsState; visible and enabled controls follow from that. buildControls maps each
 * control description onto an entry whose slider, label and highlight flows read those shared
 * settings. A single MutableStateFlow, selectedControl, holds the selected control's id;
 * toggleSelection and reset write it, while controlState and enabledControls read it.
 */
package app.capture.controls2;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import actions.ViewModelAction;
import app.bluetooth2.SuspendBlockAdapter;
import app.collect.DelayedCollector;
import app.coroutine2.CaptureFlashController;
import app.coroutine2.CaptureModeSetting;
import app.devicegroups.ManualPowerCoordinator;
import app.devicegroups.TemperatureCoordinator2;
import app.flow2.EffectCombineStep;
import app.flow2.FlowOperatorBody;
import app.loader.FlashEffectSetting;
import app.loader.WarmthEffectSetting;
import app.onboarding.OnboardingManager;
import app.capture.controls2.ColorMath;
import com.renrirel.capture.R;
import defaults.ControlDefaults;
import event.EventLiveData;
import flash.FlashAdjuster;
import flash.FlashCombineStep;
import flash.FlashLabelStep;
import flash.FlashPowerAdjuster;
import flow.FlashStateHolder;
import labels.LabelFlow;
import mappers.ControlMappers;
import mapping.FlowMaps;
import pipeline.ControlsFlow;
import selection.SelectionFlow;
import selectors.KeySelectors;
import settings.SettingFlows;
import sliders.MappedFlow;
import sliders.SettingAdjuster;
import ui.control.ControlBase;
import ui.control.ControlPanel;
import ui.control.ControlTypeD;
import ui.control.ControlTypeE;
import ui.control.ControlTypeF;
import ui.control.DualValueModel;
import ui.control.EmptyControl;
import ui.control.EmptyControlItem;
import ui.control.FlowControlItem;
import ui.control.OffState;
import ui.control.OnState;
import ui.control.SettingControlItem;
import ui.control.SingleValueModel;
import ui.control.SliderModel;
import ui.control.ValueAbsent;
import ui.control.ValueLabel;
import ui.control.ValueLeaf;
import ui.control.ValueLeafAlt;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.FlowLiveDataConversions;
import scopes.CoroutineScopes;

public final class CaptureControlsViewModel {
    /**
     * The very StateFlow object owned by CaptureModeSetting, assigned by reference, so values set
     * through either side are seen by both.
     */
    public final MutableStateFlow captureMode;
    public final SharedFlow isoSetting;
    public final SharedFlow shutterSpeedSetting;
    public final SharedFlow whiteBalanceSetting;
    public final SharedFlow whiteBalanceTintSetting;
    public final DelayedFlow flashGroup;
    public final Flow modeFlow;
    public final DelayedFlow flashPowerState;
    public final DelayedFlow flashTemperatureState;
    /**
     * Id of the selected control, or null when none is selected; it starts as null. Within this
     * class only toggleSelection (also reached through selectControl) and reset write it.
     */
    public final MutableStateFlow selectedControl;
    public final SharedFlow controlsState;
    public final SharedFlow visibleControls;
    public final SharedFlow enabledControls;
    public final androidx.lifecycle.MutableLiveData controlsLiveData;
    public final androidx.lifecycle.CoroutineLiveData visibleControlsLiveData;
    public final androidx.lifecycle.CoroutineLiveData selectionLiveData;
    public final EventLiveData controlEvents;
    public final DelayedCollector delayedCollector;
    public final Flow chainedControls;
    public final WarmthEffectSetting warmthEffectSetting;
    public final FlashEffectSetting flashEffectSetting;
    public final MutableStateFlow flashState;
    public final Context context;
    public final OnboardingManager onboardingManager;

    public CaptureControlsViewModel(androidx.fragment.app.Fragment fragment, Context context, CaptureModeSetting captureModeSetting, CaptureFlashController flashGroupManager, ManualPowerCoordinator flashPowerSetting, TemperatureCoordinator2 flashTemperatureSetting, CameraSessionController captureControlsProviderFactory, FlashEffectSetting flashEffectSetting, WarmthEffectSetting warmthEffectSetting, OnboardingManager onboardingManager) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(captureModeSetting, "captureModeSetting");
        Intrinsics.checkNotNullParameter(flashGroupManager, "flashGroupManager");
        Intrinsics.checkNotNullParameter(flashPowerSetting, "flashPowerSetting");
        Intrinsics.checkNotNullParameter(flashTemperatureSetting, "flashTemperatureSetting");
        Intrinsics.checkNotNullParameter(captureControlsProviderFactory, "captureControlsProviderFactory");
        Intrinsics.checkNotNullParameter(flashEffectSetting, "flashEffectSetting");
        Intrinsics.checkNotNullParameter(warmthEffectSetting, "warmthEffectSetting");
        Intrinsics.checkNotNullParameter(onboardingManager, "onboardingManager");
        this.context = context;
        this.flashEffectSetting = flashEffectSetting;
        this.warmthEffectSetting = warmthEffectSetting;
        this.onboardingManager = onboardingManager;
        // Every shareIn and stateIn in this constructor runs in this lifecycle scope, so their
        // upstream collection stops when the fragment's lifecycle is destroyed.
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(fragment);
        this.captureMode = captureModeSetting.stateFlow;
        SharedFlow iso = captureControlsProviderFactory.sessionState;
        // The four session-derived settings all wrap the same sessionState and differ only in the
        // DelayedFlow's second argument, 0 to 3; each one is shared on its own.
        DelayedFlow flow = new DelayedFlow(iso, 0);
        // Eagerly starts upstream collection at once. With replay 0, a subscriber receives only
        // values emitted after it subscribes, never an earlier one.
        SharingStarted source = SharingStarted.Companion.getEagerly();
        this.isoSetting = (SharedFlow) FlowKt.shareIn(flow, scope, source, 0);
        SharedFlow shutterSpeed = captureControlsProviderFactory.sessionState;
        this.shutterSpeedSetting = (SharedFlow) FlowKt.shareIn(new DelayedFlow(shutterSpeed, 1), scope, source, 0);
        SharedFlow whiteBalanceControls = captureControlsProviderFactory.sessionState;
        // Kept in a local as well because modeFlow below is derived from this share, so it must be
        // created first.
        SharedFlow selected = FlowKt.shareIn(new DelayedFlow(whiteBalanceControls, 2), scope, source, 0);
        this.whiteBalanceSetting = (SharedFlow) selected;
        SharedFlow tintControls = captureControlsProviderFactory.sessionState;
        // The tint share also feeds delayedCollector, chainedControls and selectionLiveData at the
        // end of the constructor.
        SharedFlow wb2 = FlowKt.shareIn(new DelayedFlow(tintControls, 3), scope, source, 0);
        this.whiteBalanceTintSetting = (SharedFlow) wb2;
        this.controlsLiveData = new androidx.lifecycle.MutableLiveData();
        this.flashState = flashGroupManager.flashState;
        this.flashGroup = new DelayedFlow(this.flashState, 4);
        // Despite its field name, modeFlow comes from the white-balance share. transformLatest
        // cancels the block still running for the previous value when a new one arrives, so only
        // the latest value's result comes through.
        Flow shared = FlowKt.transformLatest(selected, new FlowOperatorBody(null, 8));
        this.modeFlow = shared;
        this.flashPowerState = new DelayedFlow(flashPowerSetting.powerState, 5);
        this.flashTemperatureState = new DelayedFlow(flashTemperatureSetting.temperatureState, 6);
        // Created before anything that reads selectedControl. controlState, enabledControls and
        // every entry built by buildControls depend on it.
        MutableStateFlow selectedState = StateFlowKt.MutableStateFlow(null);
        this.selectedControl = (MutableStateFlow) selectedState;
        // combine waits until flashGroup, captureMode and modeFlow have each emitted once, then
        // re-emits on any change. distinctUntilChanged drops a combination equal to the one before
        // it.
        Flow shared4 = wh.d0.s0(FlowKt.distinctUntilChanged(FlowKt.combine(this.flashGroup, this.captureMode, shared, new FlashSupportContinuation(null, 0))), scope);
        // this is handed to ControlsFlow while the constructor is still running. Everything
        // buildControls reads is assigned above: context, the four settings, both flash states,
        // both effect settings and selectedControl. visibleControls, enabledControls and every
        // later field are still null here, so moving assignments across this line changes what
        // ControlsFlow can see.
        SharedFlow controls = FlowKt.shareIn(new ControlsFlow(shared4, this, 8), scope, source, 0);
        this.controlsState = (SharedFlow) controls;
        SharedFlow visible = FlowKt.shareIn(new DelayedFlow(controls, 7), scope, source, 0);
        this.visibleControls = (SharedFlow) visible;
        // asLiveData collects the visible share only while the LiveData has active observers.
        this.visibleControlsLiveData = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(visible);
        // Re-emits when either the selected id or the visible list changes, once both have
        // emitted. selectedState already holds its initial null, so the first value depends only
        // on visible.
        this.enabledControls = (SharedFlow) FlowKt.shareIn(FlowKt.combine(selectedState, visible, new FlowOperatorBody(null, 5)), scope, source, 0);
        // The launched coroutine gets this view model and lives in the lifecycle scope, so it is
        // cancelled together with that scope.
        CoroutineScopes.launch(scope, null, 0, new FlowCollector(this, null), 3);
        Flow mapKey5 = FlowKt.transformLatest(wb2, new FlowOperatorBody(null, 9));
        this.delayedCollector = new DelayedCollector(mapKey5, 29);
        Flow source5 = xf.b_2.p0(wb2, KeySelectors.TINT_KEY);
        this.chainedControls = source5;
        // Pairs the delayed collector with the TINT_KEY flow, in the same way each slider in
        // buildControls pairs a value flow with its key flow in an EventLiveData.
        this.controlEvents = new EventLiveData(this.delayedCollector, source5);
        this.selectionLiveData = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(wb2, new FlowOperatorBody(null, 10)));
    }

    // Builds one UI entry for every control description and appends them all to target.
    public static final boolean buildControls(List target, CaptureControlsViewModel viewModel, CoroutineScope scope, List controls) {
        // For a collection this returns its size, used only to presize the entry list.
        int size = CollectionsKt.collectionSizeOrDefault(controls, 10);
        ArrayList entries = new ArrayList<>(size);
        // Entries keep the order of controls. Each setting branch passes ControlClickAction a
        // different second argument, 0 to 6, while the empty control uses ViewModelAction instead.
        for (ControlBase control : (List<ControlBase>) controls) {
            ControlEntry entry;
            if (control instanceof EmptyControl) {
                EmptyControl emptyControl = (EmptyControl) control;
                entry = ColorMath.bind(new EmptyControlItem(emptyControl), new ViewModelAction(viewModel, 2));
            } else if (control instanceof ControlTypeE) {
                ControlTypeE shutterControl = (ControlTypeE) control;
                Context context = viewModel.context;
                SharedFlow setting = viewModel.shutterSpeedSetting;
                // A new selection flow for this control's id, so its highlight follows whether
                // this control is the selected one.
                Flow state = viewModel.controlState(control.id);
                // filterNotNull drops null session values, so slider, highlight and label only
                // ever see a present setting.
                Flow sliderValue = SettingFlows.select(null, 22, FlowKt.filterNotNull(setting));
                DelayedFlow sliderFlow = new DelayedFlow(sliderValue, 29);
                Flow sliderKey = xf.b_2.p0(setting, KeySelectors.SHUTTER_KEY);
                EventLiveData sliderEvents = new EventLiveData(sliderFlow, sliderKey);
                SliderModel slider = new SliderModel(sliderEvents);
                // Builds its own select chain rather than reusing sliderValue. combine emits
                // nothing until the selection state, the selected value and the MappedFlow have
                // each emitted once.
                Flow highlighted = FlowKt.combine(state, SettingFlows.select(null, 22, FlowKt.filterNotNull(setting)), new MappedFlow(setting, 18), new FlashSupportContinuation(null, 3));
                Flow labelValue = SettingFlows.select(null, 21, FlowKt.filterNotNull(setting));
                // The shutter label goes through LabelFlow with the context; the ISO label below
                // uses a DelayedFlow and takes no context.
                androidx.lifecycle.LiveData label = FlowLiveDataConversions.asLiveData(new LabelFlow(labelValue, context, 1));
                SingleValueModel model = new SingleValueModel(R.color.control, highlighted,
                        new ValueLabel(R.string.setting_shutter_speed, label, R.dimen.text_max_width_shutter));
                ControlPanel panel = new ControlPanel(model, slider);
                // The shutter adjuster uses 1 over the shutter share; ISO uses 0 and the
                // white-balance pair uses 2 and 3.
                SettingAdjuster adjuster = new SettingAdjuster(setting, 1);
                entry = ColorMath.bind(new SettingControlItem(shutterControl, R.drawable.ic_control_shutter_speed, highlighted, panel, adjuster), new ControlClickAction(viewModel, control, 0));
            } else if (control instanceof ControlTypeD) {
                ControlTypeD isoControl = (ControlTypeD) control;
                SharedFlow setting = viewModel.isoSetting;
                Flow state = viewModel.controlState(control.id);
                Flow sliderValue = SettingFlows.select(null, 16, FlowKt.filterNotNull(setting));
                DelayedFlow sliderFlow = new DelayedFlow(sliderValue, 23);
                Flow sliderKey = xf.b_2.p0(setting, KeySelectors.ISO_KEY);
                EventLiveData sliderEvents = new EventLiveData(sliderFlow, sliderKey);
                SliderModel slider = new SliderModel(sliderEvents);
                Flow highlighted = FlowKt.combine(state, SettingFlows.select(null, 16, FlowKt.filterNotNull(setting)), new MappedFlow(setting, 18), new FlashSupportContinuation(null, 2));
                Flow labelValue = SettingFlows.select(null, 15, FlowKt.filterNotNull(setting));
                androidx.lifecycle.LiveData label = FlowLiveDataConversions.asLiveData(new DelayedFlow(labelValue, 22));
                SingleValueModel model = new SingleValueModel(R.color.control, highlighted,
                        new ValueLabel(R.string.setting_iso, label, R.dimen.text_max_width_iso));
                ControlPanel panel = new ControlPanel(model, slider);
                SettingAdjuster adjuster = new SettingAdjuster(setting, 0);
                entry = ColorMath.bind(new SettingControlItem(isoControl, R.drawable.ic_control_iso, highlighted, panel, adjuster), new ControlClickAction(viewModel, control, 1));
            } else if (control instanceof ControlTypeF) {
                ControlTypeF whiteBalanceControl = (ControlTypeF) control;
                Context context = viewModel.context;
                SharedFlow whiteBalance = viewModel.whiteBalanceSetting;
                Flow state = viewModel.controlState(control.id);
                Flow sliderValue = SettingFlows.select(null, 27, FlowKt.filterNotNull(whiteBalance));
                MappedFlow sliderFlow = new MappedFlow(sliderValue, 4);
                Flow sliderKey = xf.b_2.p0(whiteBalance, KeySelectors.WB_KEY);
                EventLiveData sliderEvents = new EventLiveData(sliderFlow, sliderKey);
                SliderModel slider = new SliderModel(sliderEvents);
                // Same shape as the shutter and ISO highlights, built from the white-balance share
                // and its own select chain.
                Flow highlighted = FlowKt.combine(state, SettingFlows.select(null, 27, FlowKt.filterNotNull(whiteBalance)), new MappedFlow(whiteBalance, 18), new FlashSupportContinuation(null, 4));
                Flow temperatureValue = SettingFlows.select(null, 28, FlowKt.filterNotNull(whiteBalance));
                androidx.lifecycle.LiveData temperatureLabel = FlowLiveDataConversions.asLiveData(new LabelFlow(temperatureValue, context, 2));
                Flow tintValue = SettingFlows.select(null, 29, FlowKt.filterNotNull(whiteBalance));
                androidx.lifecycle.LiveData tintLabel = FlowLiveDataConversions.asLiveData(new LabelFlow(tintValue, context, 3));
                // Two labels, temperature then tint, both read from the same white-balance share
                // through separate select chains.
                DualValueModel model = new DualValueModel(highlighted,
                        new ValueLabel(R.string.setting_color_temperature, temperatureLabel, R.dimen.text_max_width_color_temperature),
                        new ValueLabel(R.string.setting_color_tint, tintLabel, R.dimen.text_max_width_color_tint));
                ControlPanel panel = new ControlPanel(model, slider);
                // Two adjusters over one share, created in the same order as the two labels.
                SettingAdjuster temperatureAdjuster = new SettingAdjuster(whiteBalance, 2);
                SettingAdjuster tintAdjuster = new SettingAdjuster(whiteBalance, 3);
                entry = ColorMath.bind(new SettingControlItem(whiteBalanceControl, R.drawable.ic_control_wb, highlighted, panel, temperatureAdjuster, tintAdjuster), new ControlClickAction(viewModel, control, 2));
            } else if (control instanceof OffState) {
                OffState powerControl = (OffState) control;
                Context context = viewModel.context;
                // The flash power control arrives as OffState. Every slider, highlight and label
                // flow below starts from flashPowerState with nulls dropped.
                Flow power = FlowKt.filterNotNull(viewModel.flashPowerState);
                Flow state = viewModel.controlState(control.id);
                Flow sliderFlow = FlowMaps.map(power, ControlMappers.POWER_SLIDER);
                Flow sliderKey = xf.b_2.p0(power, KeySelectors.FLASH_POWER_KEY);
                EventLiveData sliderEvents = new EventLiveData(sliderFlow, sliderKey);
                SliderModel slider = new SliderModel(sliderEvents);
                // Keeps FlashStateHolder from receiving repeated equal power values.
                Flow distinctPower = FlowKt.distinctUntilChanged(power);
                // Unlike the camera branches, the selection state is the second combine input
                // here, and the panel uses R.color.control_flash.
                Flow highlighted = FlowKt.combine(new FlashStateHolder(distinctPower, 23), state, FlowMaps.map(power, ControlMappers.POWER_VALUE), new FlashCombineStep(null, 1));
                Flow labelValue = FlowKt.transformLatest(power, new FlashLabelStep(null, 2));
                androidx.lifecycle.LiveData label = FlowLiveDataConversions.asLiveData(new LabelFlow(labelValue, context, 6));
                SingleValueModel model = new SingleValueModel(R.color.control_flash, highlighted,
                        new ValueLabel(R.string.setting_flash_power, label, R.dimen.text_max_width_flash_power));
                ControlPanel panel = new ControlPanel(model, slider);
                // This adjuster takes the context as well as the power flow; the temperature
                // branch passes only its flow.
                FlashPowerAdjuster adjuster = new FlashPowerAdjuster(context, power);
                entry = ColorMath.bind(new SettingControlItem(powerControl, R.drawable.ic_control_flash_power, highlighted, panel, adjuster), new ControlClickAction(viewModel, control, 3));
            } else if (control instanceof OnState) {
                OnState temperatureControl = (OnState) control;
                Context context = viewModel.context;
                // The flash temperature control arrives as OnState and is built the same way as
                // flash power, from flashTemperatureState with nulls dropped.
                Flow temperature = FlowKt.filterNotNull(viewModel.flashTemperatureState);
                Flow state = viewModel.controlState(control.id);
                Flow sliderFlow = FlowMaps.map(temperature, ControlMappers.TEMPERATURE_SLIDER);
                Flow sliderKey = xf.b_2.p0(temperature, KeySelectors.FLASH_TEMPERATURE_KEY);
                EventLiveData sliderEvents = new EventLiveData(sliderFlow, sliderKey);
                SliderModel slider = new SliderModel(sliderEvents);
                Flow temperatureValue = FlowMaps.map(temperature, ControlMappers.TEMPERATURE_VALUE);
                Flow highlighted = FlowKt.combine(new MappedFlow(temperature, 10), state, temperatureValue, new FlashCombineStep(null, 0));
                Flow labelValue = FlowKt.transformLatest(temperature, new FlashLabelStep(null, 1));
                androidx.lifecycle.LiveData label = FlowLiveDataConversions.asLiveData(new LabelFlow(labelValue, context, 5));
                SingleValueModel model = new SingleValueModel(R.color.control_flash, highlighted,
                        new ValueLabel(R.string.setting_flash_color_temperature, label,
                        R.dimen.text_max_width_color_temperature));
                ControlPanel panel = new ControlPanel(model, slider);
                FlashAdjuster adjuster = new FlashAdjuster(temperature);
                entry = ColorMath.bind(new SettingControlItem(temperatureControl, R.drawable.ic_control_flash_temp, highlighted, panel, adjuster), new ControlClickAction(viewModel, control, 4));
            } else if (control instanceof ValueLeaf) {
                ValueLeaf contrastControl = (ValueLeaf) control;
                Context context = viewModel.context;
                FlashEffectSetting setting = viewModel.flashEffectSetting;
                Flow state = viewModel.controlState(control.id);
                // Effect controls read the setting's MutableStateFlow directly, without
                // filterNotNull.
                MutableStateFlow value = setting.value;
                Flow highlighted = FlowKt.combine(state, new MappedFlow(value, 9), new EffectCombineStep(null, 1));
                MutableStateFlow labelValue = setting.value;
                androidx.lifecycle.LiveData label = FlowLiveDataConversions.asLiveData(new LabelFlow(labelValue, context, 4));
                SingleValueModel model = new SingleValueModel(R.color.control_flash, highlighted,
                        new ValueLabel(R.string.setting_contrast_effect, label, R.dimen.text_max_width_contrast));
                // null takes the slider's place in the panel, unlike the camera and flash
                // branches; the warmth branch below does the same.
                ControlPanel panel = new ControlPanel(model, null);
                // The effect branches use the FlashAdjuster constructor taking a context and a
                // setting; the flash temperature branch uses the one taking only a flow.
                FlashAdjuster adjuster = new FlashAdjuster(context, setting);
                entry = ColorMath.bind(new SettingControlItem(contrastControl, R.drawable.ic_control_contrast_effect, highlighted, panel, adjuster), new ControlClickAction(viewModel, control, 5));
            } else if (control instanceof ValueLeafAlt) {
                ValueLeafAlt warmthControl = (ValueLeafAlt) control;
                Context context = viewModel.context;
                WarmthEffectSetting setting = viewModel.warmthEffectSetting;
                Flow state = viewModel.controlState(control.id);
                MutableStateFlow value = setting.value;
                // Mirrors the contrast branch, reading WarmthEffectSetting.value and using
                // EffectCombineStep 2.
                Flow highlighted = FlowKt.combine(state, new MappedFlow(value, 15), new EffectCombineStep(null, 2));
                MutableStateFlow labelValue = setting.value;
                androidx.lifecycle.LiveData label = FlowLiveDataConversions.asLiveData(new LabelFlow(labelValue, context, 7));
                SingleValueModel model = new SingleValueModel(R.color.control_flash, highlighted,
                        new ValueLabel(R.string.setting_warmth_effect, label, R.dimen.text_max_width_warmth));
                ControlPanel panel = new ControlPanel(model, null);
                FlashAdjuster adjuster = new FlashAdjuster(context, setting);
                entry = ColorMath.bind(new SettingControlItem(warmthControl, R.drawable.ic_control_warmth_effect, highlighted, panel, adjuster), new ControlClickAction(viewModel, control, 6));
            } else {
                // A ControlBase subtype not matched above throws NoWhenBranchMatchedException
                // before addAll runs, so target stays unchanged for the whole call.
                if (!(control instanceof ValueAbsent)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                ValueAbsent summaryControl = (ValueAbsent) control;
                Context context = viewModel.context;
                // The summary groups shutter and ISO together, then white balance with both flash
                // states, and finally both groups.
                Flow[] cameraFlows = {viewModel.shutterSpeedSetting, viewModel.isoSetting};
                SuspendBlockAdapter shareflow = new SuspendBlockAdapter(cameraFlows, 14);
                Flow[] lightFlows = {viewModel.whiteBalanceSetting, viewModel.flashPowerState, viewModel.flashTemperatureState};
                SuspendBlockAdapter shareflow2 = new SuspendBlockAdapter(lightFlows, 15);
                // SUMMARY is applied only to the shutter-and-ISO group; the three light settings
                // join in the combine below.
                Flow summary = r8.m0_2.C(shareflow, ControlMappers.SUMMARY);
                DelayedFlow mapKey = new DelayedFlow(summary, 19);
                Flow[] allFlows = {shareflow, shareflow2};
                SuspendBlockAdapter allSettings = new SuspendBlockAdapter(allFlows, 16);
                // Emits once both the summary flow and the all-settings flow have emitted, then on
                // every later change of either.
                Flow combined = FlowKt.combine(mapKey, new DelayedFlow(allSettings, 20), new FlowOperatorBody(null, 14));
                LabelFlow label = new LabelFlow(mapKey, context, 0);
                DelayedFlow summaryValue = new DelayedFlow(mapKey, 21);
                FlowControlItem flowControlItem2 = new FlowControlItem(summaryControl, label, summaryValue);
                // Runs in the caller's scope, not the lifecycle scope, so it lives as long as that
                // scope. Starting eagerly with ControlDefaults.INITIAL gives the entry a value
                // before any setting arrives.
                StateFlow state = FlowKt.stateIn(combined, scope, SharingStarted.Companion.getEagerly(), ControlDefaults.INITIAL);
                // The only branch that builds ControlEntry directly instead of going through
                // ColorMath.bind.
                entry = new ControlEntry(flowControlItem2, state);
            }
            entries.add(entry);
        }
        // Returns addAll's result: true when at least one entry was added, so false when controls
        // is empty.
        return target.addAll(entries);
    }

    // Selects the given control, or clears the selection when it is already selected.
    public static final void toggleSelection(CaptureControlsViewModel viewModel, ControlBase control) {
        MutableStateFlow selectedControl = viewModel.selectedControl;
        // areEqual also accepts a null current value. Examples: selection "iso" with control id
        // "iso" becomes null; "iso" with "shutter" becomes "shutter"; null becomes the control's
        // id. Setting the value already held emits nothing, since a StateFlow skips equal values.
        selectedControl.setValue(Intrinsics.areEqual(selectedControl.getValue(), control.id) ? null : control.id);
    }

    /**
     * The name CaptureActionTask calls: selects the given control, or clears the selection when
     * it is already selected.
     */
    public static final void selectControl(CaptureControlsViewModel viewModel, ControlBase control) {
        toggleSelection(viewModel, control);
    }

    /**
     * Each call wraps selectedControl in a new SelectionFlow for the given id, with a third
     * argument of 4. buildControls calls this once for each setting control.
     */
    public final Flow controlState(String id) {
        MutableStateFlow selectedControl = this.selectedControl;
        return new SelectionFlow(selectedControl, id, 4);
    }

    /**
     * Puts the controls back to their starting state, with no control selected.
     */
    public final void reset() {
        // Every controlState flow and enabledControls read selectedControl, so clearing it reaches
        // all highlights and the enabled list. When nothing was selected, this write emits
        // nothing.
        this.selectedControl.setValue(null);
    }
}
