/*
 * Adds no behaviour; the constructor only narrows the binding to FlashSingleDeviceBinding and
 * passes it with the owner to CheckedItemBinder.
 */
package app.capture.controls;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.FlashSingleDeviceBinding;

/**
 * The single flash device row's holder under the name the flash list's holder factory uses; it is
 * CheckedItemBinder.
 */
public class SingleDeviceViewHolder extends CheckedItemBinder {
    public SingleDeviceViewHolder(LifecycleOwner owner, FlashSingleDeviceBinding binding) {
        super(owner, binding);
    }
}
