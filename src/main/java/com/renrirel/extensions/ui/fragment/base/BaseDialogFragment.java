package com.renrirel.extensions.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerDialogFragment;

import viewbinding.BuildRequestsContinuation;

import checks.Preconditions;

/**
 * Dialog base for bound content; views request insets once they are created.
 */
public abstract class BaseDialogFragment<T extends BuildRequestsContinuation> extends DaggerDialogFragment {
    @Override
    public final void O() {
        super.O();
    }

    @Override
    public final void Y(View view, Bundle bundle) {
        Preconditions.checkNotNullParameter(view, "view");
        // Asks for a new insets pass so the freshly created view gets the current window insets.
        view.requestApplyInsets();
    }

    @Override
    public final View M(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
