/*
 * Binding for a frame that hosts two nested bindings, a multi-state view and a button panel, with
 * the frame itself as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CameraContainerBinding implements ViewBinding {
    public final FrameLayout root;

    public final MultiStateBinding connectNewDevice;

    public final ButtonPanelBinding settingList;

    /**
     * Stores the nested bindings as given; no views are looked up here.
     */
    public CameraContainerBinding(FrameLayout rootView, MultiStateBinding multiStateLayout2, ButtonPanelBinding topPanel2) {
        this.root = rootView;
        this.connectNewDevice = multiStateLayout2;
        this.settingList = topPanel2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
