/*
 * Adds no behaviour; the constructor only narrows the binding to FlashInlinedActionBinding and
 * passes it with the owner to ImageItemBinder.
 */
package app.capture.controls;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.FlashInlinedActionBinding;

/**
 * The inlined action row's holder under the name the flash list's holder factory uses; it is
 * ImageItemBinder.
 */
public class InlinedActionViewHolder extends ImageItemBinder {
    public InlinedActionViewHolder(LifecycleOwner owner, FlashInlinedActionBinding binding) {
        super(owner, binding);
    }
}
