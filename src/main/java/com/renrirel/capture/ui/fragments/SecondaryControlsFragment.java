/*
 * Wires a secondary controls screen: a click listener on the action button, plus two observers
 * that update the same binding from the view model's primaryControls and secondaryControls.
 */
package com.renrirel.capture.ui.fragments;

import actions.SecondaryControlsViewModel;

import app.ui.binding.SecondaryControlsBinding;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import listeners.ViewModelClickListener;

import app.capture.controls.SecondaryControlsBindingInflater;
import app.capture.controls.SecondaryControlsObserver;

public final class SecondaryControlsFragment extends BaseFragment<SecondaryControlsBinding> {

    public SecondaryControlsViewModel viewModel;

    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
    }

    public SecondaryControlsFragment() {
        super(SecondaryControlsBindingInflater.INSTANCE);
    }

    public final SecondaryControlsViewModel getViewModel() {
        // Returns the field as is, so viewModel must be set before onBindingReady runs, or the
        // observe calls fail with a NullPointerException.
        return this.viewModel;
    }

    @Override
    public final void onBindingReady(ViewBinding viewBinding) {
        SecondaryControlsBinding binding = (SecondaryControlsBinding) viewBinding;
        binding.actionButton.setOnClickListener(new ViewModelClickListener(this, 14));
        // Both observers use the view lifecycle owner, so they are removed with the view and added
        // again on the next binding.
        this.getViewModel().primaryControls.observe(this.getViewLifecycleOwner(), new SecondaryControlsObserver(binding, 0));
        this.getViewModel().secondaryControls.observe(this.getViewLifecycleOwner(), new SecondaryControlsObserver(binding, 1));
    }
}
