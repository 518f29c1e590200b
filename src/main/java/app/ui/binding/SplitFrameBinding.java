/*
 * Binding for a frame that contains an inner frame and a checkable icon; the icon is kept as the
 * preview control button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.renrirel.capture.ui.view.CheckableImageView;

public final class SplitFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public final CheckableImageView previewControlBtn;

    public final FrameLayout frameLayout;

    /** The inner frame under the name the current-value panel uses. */
    public final FrameLayout sideFrame;

    public SplitFrameBinding(FrameLayout rootView, FrameLayout frameLayout2, CheckableImageView checkableIcon2) {
        this.root = rootView;
        this.frameLayout = frameLayout2;
        // frameLayout and sideFrame refer to the same inner frame, so changes made through either
        // name apply to one view.
        this.sideFrame = frameLayout2;
        this.previewControlBtn = checkableIcon2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
