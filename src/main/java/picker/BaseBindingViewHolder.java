/*
 * A view holder that wraps a view binding and uses the binding's root as its item view; subclasses
 * fill the binding from an item.
 */
package picker;

import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingViewHolder extends LifecycleViewHolder {
    public final ViewBinding binding;

    public BaseBindingViewHolder(LifecycleOwner lifecycleOwner, ViewBinding binding) {
        super(lifecycleOwner, binding.getRoot());
        this.binding = binding;
    }

    /**
     * ThemeListAdapter calls this on every bind and passes a new lifecycle owner each time.
     */
    public abstract void bind(ViewBinding binding, Object item, LifecycleOwner lifecycleOwner);
}
