/*
 * Binding for a constraint layout that holds a single image view. getRoot returns the layout. The
 * class is not final, so it can be extended.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public class ImageLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView icon;

    public ImageLayoutBinding(ConstraintLayout rootView, ImageView icon2) {
        this.root = rootView;
        this.icon = icon2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
