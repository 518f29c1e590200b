/*
 * Holds the views of one of several small layouts, each with an icon, a label and a button, behind
 * one ViewBinding type. The first constructor takes the variant from its caller. The second fixes
 * variant 3 and takes concrete widget types. Slots are typed View so that every variant fits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Several layouts share this class; variant tells them apart.
public final class MultiStateBinding implements ViewBinding {
    /**
     * The first constructor accepts any int; the second always sets 3. getRoot and getRootLayout
     * return root whatever the value.
     */
    public final int variant;

    public final ConstraintLayout root;

    public final View icon;

    public final View label;

    public final View button;

    public MultiStateBinding(ConstraintLayout layout, View iconView, View labelView, View buttonView, int variant) {
        this.variant = variant;
        this.root = layout;
        this.icon = iconView;
        this.label = labelView;
        this.button = buttonView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return root;
        }
    }

    public MultiStateBinding(ConstraintLayout rootLayout, Button buttonView, ImageView iconView, TextView labelView) {
        this.variant = 3;
        this.root = rootLayout;
        this.button = buttonView;
        this.icon = iconView;
        this.label = labelView;
    }
}
