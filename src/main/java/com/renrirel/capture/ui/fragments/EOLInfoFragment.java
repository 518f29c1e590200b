/*
 * Inflates its two-button layout through EolInfoInflater and, once the binding is ready, gives
 * each button an EolClickListener that holds this fragment.
 */
package com.renrirel.capture.ui.fragments;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import app.ui.binding.TwoButtonBinding;

import app.capture.controls.EolClickListener;
import app.capture.controls.EolInfoInflater;

import androidx.viewbinding.ViewBinding;

/**
 * Shows the EOL info screen.
 */
public final class EOLInfoFragment extends BaseFragment<TwoButtonBinding> {
    public static final int $stable;
    /**
     * Read by EolClickListener, which does nothing with the value.
     */
    public static final int REQUEST_CODE = 0;

    static {
        $stable = 0;
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        TwoButtonBinding buttons = (TwoButtonBinding) binding;
        // The indexes 0 and 1 tell the two listeners apart, and a new pair is attached each time
        // the binding is rebuilt.
        buttons.button.setOnClickListener(new EolClickListener(this, 0));
        buttons.view2.setOnClickListener(new EolClickListener(this, 1));
    }

    public EOLInfoFragment() {
        super(EolInfoInflater.INSTANCE);
    }
}
