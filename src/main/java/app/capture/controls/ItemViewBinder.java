/*
 * Binds one connect-device item to a row: it sets the icon and title, a click listener that
 * carries the item, and the item's onboarding tag on the row root. It relies on the base holder
 * for the lifecycle owner and binding it was built with.
 */
package app.capture.controls;

import app.capture.controls2.FreestandingConnectDevice;
import app.ui.binding.StatusBinding;
import listeners.ViewModelClickListener;
import picker.BaseBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public class ItemViewBinder extends BaseBindingViewHolder {
    public static final int defaultValue = 0;

    public ItemViewBinder(androidx.lifecycle.LifecycleOwner owner, StatusBinding statusBinding) {
        super(owner, statusBinding);
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding binding, Object obj, androidx.lifecycle.LifecycleOwner owner) {
        StatusBinding statusBinding = (StatusBinding) binding;
        FreestandingConnectDevice freestandingConnectDevice = (FreestandingConnectDevice) obj;
        Intrinsics.checkNotNullParameter(statusBinding, "<this>");
        Intrinsics.checkNotNullParameter(freestandingConnectDevice, "item");
        statusBinding.icon.setImageResource(freestandingConnectDevice.icon);
        statusBinding.label.setText(freestandingConnectDevice.title);
        // A new listener is made on each bind, so a recycled row always acts on the item it
        // currently shows.
        statusBinding.root.setOnClickListener(new ViewModelClickListener(freestandingConnectDevice, 8));
        // This replaces any tag left on the row by an item it showed earlier.
        statusBinding.root.setTag(freestandingConnectDevice.onboardingTag);
    }
}
