/*
 * Stores the pager screen's views as final fields, each set once by the constructor, and returns
 * the ConstraintLayout from getRoot.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for fragment_pager: the image pager and its toolbar buttons.
 */
public final class PagerBinding implements ViewBinding {
    public final ConstraintLayout root;

    /** The all-images button, id btn_images. */
    public final Button btnGallery;

    /** Id btnInfo. */
    public final Button btnInfo;

    /** The remove button, id btnRemove. */
    public final Button btnDelete;

    /** Id btnShare. */
    public final Button btnShare;

    /** The up button, id btn_up. */
    public final Button btnBack;

    /** Id viewPager. */
    public final ViewPager2 viewPager;

    /**
     * Five of the six parameters are Buttons in a row, so swapping two still compiles. Passing the
     * up button where btnRemove goes, for example, would bind btnDelete to it.
     */
    public PagerBinding(ConstraintLayout rootView, Button btnImages, Button btnInfo2, Button btnRemove, Button btnShare2, Button btnUp, ViewPager2 viewPager2) {
        this.root = rootView;
        // Three parameters are renamed on the way in: btnImages to btnGallery, btnRemove to
        // btnDelete and btnUp to btnBack.
        this.btnGallery = btnImages;
        this.btnInfo = btnInfo2;
        this.btnDelete = btnRemove;
        this.btnShare = btnShare2;
        this.btnBack = btnUp;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
