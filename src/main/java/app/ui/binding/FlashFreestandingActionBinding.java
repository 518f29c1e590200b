/*
 * Adds no fields or behaviour. It passes the root, action icon and action title straight to
 * StatusBinding, so code written against either type works with it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The freestanding action row's binding (layout flash_freestanding_action) under the name the flash
 * list's holder factory uses; it is StatusBinding.
 */
public class FlashFreestandingActionBinding extends StatusBinding {
    public FlashFreestandingActionBinding(ConstraintLayout rootView, ImageView actionIcon, TextView actionTitle) {
        super(rootView, actionIcon, actionTitle);
    }
}
