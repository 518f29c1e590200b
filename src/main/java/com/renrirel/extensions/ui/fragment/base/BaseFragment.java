/*
 * Base for dagger.android fragments built from a view binding. The constructor's inflater function
 * builds the binding in onCreateView. The binding is stored in the binding field and handed to
 * onBindingReady before its root is returned. The field holds a binding only while the view
 * exists, because onDestroyView sets it to null.
 */
package com.renrirel.extensions.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import checks.Preconditions;

public abstract class BaseFragment<T extends ViewBinding> extends DaggerFragment {
    public ViewBinding binding;
    public final Function3 bindingInflater;

    public abstract void onBindingReady(ViewBinding binding);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        Object invoke = this.bindingInflater.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        // Stored before onBindingReady, so code run from that callback can already read the field.
        this.binding = (ViewBinding) invoke;
        onBindingReady((ViewBinding) invoke);
        View rootView = ((ViewBinding) invoke).getRoot();
        Preconditions.checkNotNullExpressionValue(rootView, "inflate(inflater, contai…iewBound()\n        }.root");
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the fragment holds no reference to the old view tree; code
        // reading binding later must expect null.
        this.binding = null;
    }

    public BaseFragment(Function3 function3) {
        this.bindingInflater = function3;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkNotNullParameter(view, "view");
        view.requestApplyInsets();
    }
}
