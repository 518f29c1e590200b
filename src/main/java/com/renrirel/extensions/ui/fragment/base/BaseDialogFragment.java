/*
 * Base for dialog fragments with dagger.android injection. Once the view is created, it asks for
 * window insets to be applied, so inset listeners set on the view get an initial pass.
 */
package com.renrirel.extensions.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerDialogFragment;

import androidx.viewbinding.ViewBinding;

import checks.Preconditions;

public abstract class BaseDialogFragment<T extends ViewBinding> extends DaggerDialogFragment {
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkNotNullParameter(view, "view");
        // Done here, after onCreateView has returned, so the view already exists.
        view.requestApplyInsets();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
