/*
 * Adds nothing to ExpandableToggleBinding. Its constructor forwards the root, arrow, light icon
 * and title unchanged, so the arrow also becomes icon.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrirel.capture.ui.view.CheckableImageView;

/**
 * The flash group row's binding (layout flash_group) under the name the flash list's holder factory
 * uses; it is ExpandableToggleBinding.
 */
public class FlashGroupBinding extends ExpandableToggleBinding {
    public FlashGroupBinding(ConstraintLayout rootView, ImageView arrow, CheckableImageView lightIcon, TextView title) {
        super(rootView, arrow, lightIcon, title);
    }
}
