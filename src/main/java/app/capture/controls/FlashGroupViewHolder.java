/*
 * Adds no behaviour; the constructor only narrows the binding to FlashGroupBinding and passes it
 * with the owner to the superclass.
 */
package app.capture.controls;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.FlashGroupBinding;

/**
 * The flash group row's holder under the name the flash list's holder factory uses; it is
 * ExpandableToggleItemBinder.
 */
public class FlashGroupViewHolder extends ExpandableToggleItemBinder {
    public FlashGroupViewHolder(LifecycleOwner owner, FlashGroupBinding binding) {
        super(owner, binding);
    }
}
