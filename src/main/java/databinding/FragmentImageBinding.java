/*
 * Holds the views of one image page, handed ready-made to the constructor, so the fragment reaches
 * each one by field rather than by lookup. getRoot returns the InterceptingMotionLayout that
 * contains them.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renrirel.imagegallery.ui.views.InterceptingMotionLayout;
import com.renrirel.imagegallery.ui.views.ZoomImageView;

/**
 * View binding for fragment_image: the zoomable image, its info rows and the action buttons.
 */
public final class FragmentImageBinding implements ViewBinding {
    /**
     * Kept at its own type so callers can use InterceptingMotionLayout's members without a cast;
     * getRoot widens it to View.
     */
    public final InterceptingMotionLayout root;

    /** Id image. */
    public final ZoomImageView image;

    /** Id infoBtn. */
    public final Button infoBtn;

    /** The container of the info rows, id infoContainer. */
    public final LinearLayout infoContainer;

    /** Id removeBtn. */
    public final Button removeBtn;

    /** Id shareBtn. */
    public final Button shareBtn;

    /**
     * Arguments land on the fields in order. None is checked for null, so a missing view only
     * shows up when its field is used.
     */
    public FragmentImageBinding(InterceptingMotionLayout rootView, ZoomImageView image2, Button infoBtn2, LinearLayout infoContainer2, Button removeBtn2, Button shareBtn2) {
        this.root = rootView;
        this.image = image2;
        this.infoBtn = infoBtn2;
        this.infoContainer = infoContainer2;
        this.removeBtn = removeBtn2;
        this.shareBtn = shareBtn2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
