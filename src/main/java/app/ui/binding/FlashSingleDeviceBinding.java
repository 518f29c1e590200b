/*
 * Adds no members. The root, the checkable light icon and the checked title view go unchanged to
 * CheckableLayoutBinding, which defines how the binding behaves.
 */
package app.ui.binding;

import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrirel.capture.ui.view.CheckableImageView;

/**
 * The single flash device row's binding (layout flash_single_device) under the name the flash
 * list's holder factory uses; it is CheckableLayoutBinding.
 */
public class FlashSingleDeviceBinding extends CheckableLayoutBinding {
    public FlashSingleDeviceBinding(ConstraintLayout rootView, CheckableImageView lightIcon, CheckedTextView title) {
        super(rootView, lightIcon, title);
    }
}
