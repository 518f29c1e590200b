/*
 * A subclass with no state of its own; its constructor hands the root and the action icon to
 * ImageLayoutBinding.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The inlined action row's binding (layout flash_inlined_action) under the name the flash list's
 * holder factory uses; it is ImageLayoutBinding.
 */
public class FlashInlinedActionBinding extends ImageLayoutBinding {
    public FlashInlinedActionBinding(ConstraintLayout rootView, ImageView actionIcon) {
        super(rootView, actionIcon);
    }
}
