/*
 * Drives the capture controls panel, made of a settings list rendered through ThemeListAdapter, a
 * connect-device entry, and sliders for single controls, all fed from CaptureControlsViewModel.
 * Fragment-wide observers are registered in onCreate. Everything that touches views is registered
 * against the view lifecycle owner in onBindingReady, so a recreated view starts with fresh
 * observers. visibleControlsLiveData feeds both the list contents and the visibility of the list
 * and connect-device views, and enabledControls drives the panel's animated state. bindSlider
 * wires one slider to one SliderModel.
 */
package com.renrirel.capture.ui.fragments;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionSet;

import app.layout.CallbackAdapter;

import app.camera2.DispatchFunction;

import com.renrirel.capture.ui.view.ControlSlider;
import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import common.CommonExtensions;

import app.capture.controls2.CaptureControlsViewModel;

import controls.SliderModel;
import listeners.ViewModelClickListener;

import app.ui.binding.CameraContainerBinding;
import app.ui.binding.ButtonPanelBinding;

import app.capture.dispatch.DispatchLambda;

import factories.ViewModelFactory;

import app.capture.controls.CaptureControlsBindingInflater;
import handlers.CaptureControlsCoroutine;
import app.capture.controls.CaptureControlsObserver;
import app.capture.controls.ControlSliderObserver;
import handlers.ControlsVisibilityObserver;
import handlers.OwnerProducer;
import app.capture.controls.SettingsListObserver;

import interop.Interop;

import ktx.OwnerExtensions;

import lazyinit.SafeLazy;

import lifecycleflows.LifecycleFlows;

import producers.ViewModelProducer;

import picker.ThemeBindingObserver;
import picker.ThemeListAdapter;

import kotlinx.coroutines.flow.Flow;

import camera.threading.CameraComponents;

import androidx.viewbinding.ViewBinding;

public final class CaptureControlsFragment extends BaseFragment<CameraContainerBinding> {
    public static final int $stable;
    public static final int REQUEST_CODE = 0;
    public CameraComponents appExecutors;
    public CaptureControlsViewModel viewModel;
    public ViewModelFactory settingsStore;
    public final SafeLazy viewModelLazy;

    static {
        $stable = 0;
    }

    public CaptureControlsFragment() {
        super(CaptureControlsBindingInflater.INSTANCE);
        OwnerProducer ownerProducer = new OwnerProducer(this, 0);
        ViewModelProducer producer = new ViewModelProducer(this, ownerProducer, 4);
        viewModelLazy = new SafeLazy(producer);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Observed with the fragment as owner, so this observer lasts for the whole fragment and
        // not just for one view.
        getViewModel().controlsLiveData.observe(this, new ThemeBindingObserver(new DispatchLambda(this, 10)));
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        CameraContainerBinding controlsBinding = (CameraContainerBinding) binding;
        ButtonPanelBinding settingList = controlsBinding.settingList;
        CameraComponents appExecutors = this.appExecutors;
        DispatchFunction onChange = new DispatchFunction(this, 4);
        CallbackAdapter onSave = new CallbackAdapter(this, 17);
        ThemeListAdapter settingsAdapter = new ThemeListAdapter(appExecutors, onChange, onSave);
        ((RecyclerView) settingList.recyclerView).setAdapter(settingsAdapter);
        ((RecyclerView) settingList.recyclerView).setItemAnimator(null);
        // visibleControlsLiveData has a second observer further down that animates visibility, and
        // both receive every change.
        getViewModel().visibleControlsLiveData.observe(getViewLifecycleOwner(), new SettingsListObserver(settingsAdapter, 0));
        LifecycleOwner owner = getViewLifecycleOwner();
        OwnerExtensions.lifecycleScope(owner).launchWhenStarted(new CaptureControlsCoroutine(this, null));
        AutoTransition stateTransition = new AutoTransition();
        stateTransition.setOrdering(1);
        Flow captureState = getViewModel().enabledControls;
        LifecycleOwner stateOwner = getViewLifecycleOwner();
        // flowWithLifecycle collects enabledControls only while the view is at least started. The
        // values then reach CaptureControlsObserver through LiveData, together with the
        // AutoTransition built above.
        Interop.asLiveData(LifecycleFlows.flowWithLifecycle(captureState, stateOwner))
                .observe(getViewLifecycleOwner(), new CaptureControlsObserver(settingList, stateTransition, this, 0));
        controlsBinding.connectNewDevice.getRoot().setOnClickListener(new ViewModelClickListener(this, 4));
        TransitionSet visibilityTransition = new AutoTransition();
        // Only the settings list and the connect-device view are animated when visibility changes.
        visibilityTransition.addTarget(controlsBinding.settingList.getRoot());
        visibilityTransition.addTarget(controlsBinding.connectNewDevice.getRoot());
        getViewModel().visibleControlsLiveData.observe(getViewLifecycleOwner(), new ControlsVisibilityObserver(controlsBinding, visibilityTransition, 0));
    }

    public final void bindSlider(ControlSlider slider, LifecycleOwner lifecycleOwner, SliderModel model) {
        // A null model hides the slider and returns before any observer is added.
        if (model == null) {
            CommonExtensions.setVisible(slider, false);
            return;
        }
        slider.setHasOffState(model.hasOffState());
        slider.setTrack(model.getTrack());
        // Each property gets its own ControlSliderObserver, told apart by an index from 0 to 5,
        // and all of them stop when lifecycleOwner is destroyed. Calling this again for the same
        // slider adds another set.
        model.getIntensity().observe(lifecycleOwner, new ControlSliderObserver(slider, 0));
        model.getRange().observe(lifecycleOwner, new ControlSliderObserver(slider, 1));
        model.getHue().observe(lifecycleOwner, new ControlSliderObserver(slider, 2));
        model.getSliderHint().observe(lifecycleOwner, new ControlSliderObserver(slider, 3));
        model.getTitle().observe(lifecycleOwner, new ControlSliderObserver(slider, 4));
        model.getState().observe(lifecycleOwner, new ControlSliderObserver(slider, 5));
    }

    public final CaptureControlsViewModel getViewModel() {
        // Returns the viewModel field as it is. onCreate calls this, so the field must already be
        // set by then.
        return this.viewModel;
    }
}
