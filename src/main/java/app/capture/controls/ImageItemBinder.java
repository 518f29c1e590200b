/*
 * Binds a ConnectIconItem to an image row by setting the icon resource from the item and
 * installing a click listener built from the item and the value 10.
 */
package app.capture.controls;

import androidx.lifecycle.LifecycleOwner;
import picker.BaseBindingViewHolder;

import app.capture.controls2.ConnectIconItem;
import app.ui.binding.ImageLayoutBinding;
import androidx.viewbinding.ViewBinding;
import listeners.ItemClickListener;
import util.Utils;

public class ImageItemBinder extends BaseBindingViewHolder {
    public static final int VIEW_TYPE = 0;

    public ImageItemBinder(LifecycleOwner owner, ImageLayoutBinding binding) {
        super(owner, binding);
    }

    @Override
    public final void bind(ViewBinding holder, Object item, LifecycleOwner owner) {
        ImageLayoutBinding binding = (ImageLayoutBinding) holder;
        ConnectIconItem connectIconItem = (ConnectIconItem) item;
        Utils.checkNotNullParameter(binding, "<this>");
        Utils.checkNotNullParameter(connectIconItem, "item");
        binding.icon.setImageResource(connectIconItem.icon);
        // Set on every bind, replacing any listener a reused row had.
        binding.root.setOnClickListener(new ItemClickListener(connectIconItem, 10));
    }
}
