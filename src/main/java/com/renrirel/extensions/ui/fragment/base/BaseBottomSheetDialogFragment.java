/*
 * Base for bottom sheet dialogs whose content comes from a view binding. On view creation the
 * stored inflater function builds the binding, the subclass gets it through onBindingReady to fill
 * in its views, and the binding's root becomes the dialog's view. The binding is not kept in a
 * field, so subclasses must finish their setup inside onBindingReady.
 */
package com.renrirel.extensions.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.gallery.ConfirmationDialogBindingInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import checks.Preconditions;

public abstract class BaseBottomSheetDialogFragment<T extends ViewBinding> extends BottomSheetDialogFragment {
    public final Function3 bindingInflater;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    public abstract void onBindingReady(ViewBinding binding);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        Object obj = this.bindingInflater.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        onBindingReady((ViewBinding) obj);
        View rootView = ((ViewBinding) obj).getRoot();
        Preconditions.checkNotNullExpressionValue(rootView, "inflate(inflater, contai…iewBound()\n        }.root");
        return rootView;
    }

    public BaseBottomSheetDialogFragment() {
        // Every subclass gets this same confirmation dialog inflater, since no constructor takes
        // another one.
        ConfirmationDialogBindingInflater configRequestInstance = ConfirmationDialogBindingInflater.INSTANCE;
        this.bindingInflater = configRequestInstance;
    }
}
