/*
 * Bottom sheet that asks the user to choose among options given in its navigation arguments. The
 * arguments are read lazily from the argument bundle. onCreate first applies the dialog theme
 * named by a theme attribute. When the binding is ready, the title is set and one text row per
 * option is added to the options container. Each row gets its icon and a click listener that holds
 * this fragment and the option's id.
 */
package com.renrirel.imagegallery.ui.fragments;

import app.gallery.ConfirmationClickListener;
import app.gallery.ConfirmationDialogArgs;
import app.gallery.Option;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentManager;

import com.renrirel.capture.R;
import com.renrirel.extensions.ui.fragment.base.BaseBottomSheetDialogFragment;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import runtime.ClassRefs;

import androidx.navigation.NavArgsLazy;

import databinding.ConfirmationDialogBinding;

import checks.Preconditions;

public final class ConfirmationDialogFragment extends BaseBottomSheetDialogFragment<ConfirmationDialogBinding> {

    /**
     * Holds the parsed navigation arguments rather than a view model; the bundle is read from
     * requireArguments on the first getValue call.
     */
    public final NavArgsLazy viewModelLazy = new NavArgsLazy(ClassRefs.kotlinClass(ConfirmationDialogArgs.class),
            (Function0) this::requireArguments);

    @Override
    public final void onCreate(Bundle bundle) {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute to a style resource; resourceId stays 0 when the current
        // theme does not define it.
        requireContext().getTheme().resolveAttribute(R.attr.confirmationBottomSheetDialogTheme, typedValue, true);
        int i = typedValue.resourceId;
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, " + i);
        }
        // The style is reset to the defaults first, and only a resolved non-zero theme replaces
        // it, so an undefined attribute leaves the default dialog theme.
        setStyle(0, 0);
        if (i != 0) {
            setStyle(0, i);
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        ConfirmationDialogBinding confirmationDialogBinding = (ConfirmationDialogBinding) binding;
        Preconditions.checkNotNullParameter(confirmationDialogBinding, "<this>");
        confirmationDialogBinding.title.setText(getViewModel().request.getTitle());
        // Rows are added in list order; an empty option list leaves only the title in the sheet.
        for (Option option : getViewModel().request.getOptions()) {
            int id = option.id;
            int icon = option.icon;
            String title = option.title;
            LayoutInflater layoutInflater = getLayoutInflater();
            ViewGroup container = confirmationDialogBinding.optionsContainer;
            View optionView = layoutInflater.inflate(R.layout.confirmation_dialog_option, container, false);
            container.addView(optionView);
            Objects.requireNonNull(optionView, "rootView");
            TextView textView = (TextView) optionView;
            textView.setText(title);
            // The icon goes in the start slot, which is left in left-to-right layouts and right in
            // right-to-left ones; the three zeros mean no top, end or bottom drawable.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            textView.setOnClickListener(new ConfirmationClickListener(this, id));
        }
    }

    public final ConfirmationDialogArgs getViewModel() {
        return (ConfirmationDialogArgs) this.viewModelLazy.getValue();
    }

    public static final int REQUEST_CODE = 0;
}
