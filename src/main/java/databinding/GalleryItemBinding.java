/*
 * Holds one grid cell's root and its thumbnail ImageView, both stored unchanged by the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for gallery_item: one thumbnail cell of the gallery grid.
 */
public final class GalleryItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    /** Id image. */
    public final ImageView image;

    public GalleryItemBinding(ConstraintLayout rootView, ImageView image2) {
        this.root = rootView;
        this.image = image2;
    }

    @Override
    public final View getRoot() {
        // Always the same object as the root field, seen as a View.
        return this.root;
    }
}
