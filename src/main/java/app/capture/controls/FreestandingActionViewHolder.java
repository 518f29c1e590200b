/*
 * Adds no behaviour; the constructor only narrows the binding to FlashFreestandingActionBinding
 * and hands it, with the lifecycle owner, to ItemViewBinder.
 */
package app.capture.controls;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.FlashFreestandingActionBinding;

/**
 * The freestanding action row's holder under the name the flash list's holder factory uses; it is
 * ItemViewBinder.
 */
public class FreestandingActionViewHolder extends ItemViewBinder {
    public FreestandingActionViewHolder(LifecycleOwner owner, FlashFreestandingActionBinding binding) {
        super(owner, binding);
    }
}
