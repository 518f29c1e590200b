/*
 * Stores the gallery screen's root, grid and empty-state text as final fields, each set once by
 * the constructor. getRoot gives back the ConstraintLayout as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_gallery: the image grid and the empty-state text.
 */
public final class GalleryBinding implements ViewBinding {
    /**
     * Kept at its own type so ConstraintLayout members need no cast.
     */
    public final ConstraintLayout root;

    /** The grid, id gallery. */
    public final RecyclerView recyclerView;

    /** The empty-state text, id no_images. */
    public final TextView noImages;

    public GalleryBinding(ConstraintLayout rootView, RecyclerView recyclerView2, TextView noImages2) {
        this.root = rootView;
        this.recyclerView = recyclerView2;
        this.noImages = noImages2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
