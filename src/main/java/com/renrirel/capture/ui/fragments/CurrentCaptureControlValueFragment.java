/*
 * Shows the value of the current capture control in a split frame. Once the binding is ready, the
 * preview control button is bound to the view model's control events and selection, and the
 * enabled controls flow drives an animated state change. All three bindings use the view lifecycle
 * owner, so they end with the view.
 */
package com.renrirel.capture.ui.fragments;

import androidx.lifecycle.LifecycleOwner;
import androidx.transition.AutoTransition;

import com.renrirel.capture.ui.view.CheckableImageView;
import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import common.CommonExtensions;

import app.capture.controls2.CaptureControlsViewModel;

import app.ui.binding.SplitFrameBinding;

import app.capture.controls.CaptureControlsObserver;
import app.capture.controls.CurrentCaptureControlInflater;

import interop.Interop;

import lifecycleflows.LifecycleFlows;

import kotlinx.coroutines.flow.Flow;

import viewbind.CheckableBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Shows the current capture control value.
 */
public final class CurrentCaptureControlValueFragment extends BaseFragment<SplitFrameBinding> {
    public static final int $stable;
    public static final int REQUEST_CODE = 0;
    public CaptureControlsViewModel viewModel;

    static {
        $stable = 0;
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        SplitFrameBinding valueBinding = (SplitFrameBinding) binding;
        AutoTransition stateTransition = new AutoTransition();
        stateTransition.setOrdering(1);
        CheckableImageView previewControlBtn = valueBinding.previewControlBtn;
        LifecycleOwner checkedOwner = getViewLifecycleOwner();
        CheckableBindings.bindChecked(previewControlBtn, checkedOwner, getViewModel().controlEvents);
        CheckableImageView previewControlToggle = valueBinding.previewControlBtn;
        LifecycleOwner toggleOwner = getViewLifecycleOwner();
        CommonExtensions.bindToggle(previewControlToggle, toggleOwner, getViewModel().selectionLiveData);
        Flow captureState = getViewModel().enabledControls;
        LifecycleOwner stateOwner = getViewLifecycleOwner();
        // CaptureControlsObserver is shared with the controls panel fragment. Here it gets index
        // 1, this split-frame binding and the transition built above.
        Interop.asLiveData(LifecycleFlows.flowWithLifecycle(captureState, stateOwner))
                .observe(getViewLifecycleOwner(), new CaptureControlsObserver(valueBinding, stateTransition, this, 1));
    }

    public CurrentCaptureControlValueFragment() {
        super(CurrentCaptureControlInflater.INSTANCE);
    }

    public final CaptureControlsViewModel getViewModel() {
        // Returns the viewModel field as it is. onBindingReady reads it three times, so it must be
        // set before then.
        return this.viewModel;
    }
}
