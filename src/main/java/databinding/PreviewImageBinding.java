/*
 * Wraps the preview's gallery ImageButton, stored as both root and btnGallery, with getRoot
 * returning it as a View.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_preview_image, whose root is the gallery button itself.
 */
public final class PreviewImageBinding implements ViewBinding {
    /**
     * Kept at its own type so ImageButton members need no cast.
     */
    public final ImageButton root;

    /** Id btnGallery; the same view as the root. */
    public final ImageButton btnGallery;

    public PreviewImageBinding(ImageButton rootView, ImageButton btnGallery2) {
        this.root = rootView;
        this.btnGallery = btnGallery2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
