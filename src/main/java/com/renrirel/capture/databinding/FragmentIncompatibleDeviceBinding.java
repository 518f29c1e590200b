/*
 * Keeps direct references to the views of the incompatible-device layout, found once at inflation,
 * so the screen sets its texts and the contact button's click through fields. Every field is final
 * and set only in the constructor, so a binding serves one inflated tree; inflating again needs a
 * new binding.
 */
package com.renrirel.capture.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_incompatible_device: the screen that asks for device support.
 */
public final class FragmentIncompatibleDeviceBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout rootView;

    /**
     * The background image.
     */
    public final ImageView background;

    /**
     * The button that writes to support.
     */
    public final Button btnContact;

    /**
     * The top edge of the content.
     */
    public final View contentTop;

    /**
     * The logo.
     */
    public final ImageView logo;

    /**
     * The scrim over the background.
     */
    public final View scrim;

    /**
     * The text that explains the screen.
     */
    public final TextView subtitle;

    /**
     * Takes the views in field order; all of them must come from the same inflation, with rootView
     * as the root of the others.
     */
    public FragmentIncompatibleDeviceBinding(
            ConstraintLayout rootView,
            ImageView background,
            Button btnContact,
            View contentTop,
            ImageView logo,
            View scrim,
            TextView subtitle
    ) {
        this.rootView = rootView;
        this.background = background;
        this.btnContact = btnContact;
        this.contentTop = contentTop;
        this.logo = logo;
        this.scrim = scrim;
        this.subtitle = subtitle;
    }

    /**
     * Returns the root, the view to attach to the parent.
     */
    @Override
    public final View getRoot() {
        // rootView is a ConstraintLayout, returned here as a plain View.
        return this.rootView;
    }

}
