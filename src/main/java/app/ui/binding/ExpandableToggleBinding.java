/*
 * A concrete binding for the expandable row. It adds the ConstraintLayout root, which getRoot
 * returns, to the inherited arrow, light icon and title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrirel.capture.ui.view.CheckableImageView;

/**
 * View binding for the flash group row (layout flash_group): the expand arrow, the light icon and
 * the title under a ConstraintLayout root.
 */
public class ExpandableToggleBinding extends ExpandableBinding {
    /**
     * Set once in the constructor; getRoot returns it as given.
     */
    public final ConstraintLayout root;

    /** The expand arrow (id arrow), the same view as arrow. */
    public final ImageView icon;

    public ExpandableToggleBinding(ConstraintLayout rootView, ImageView arrow, CheckableImageView lightIcon2, TextView title2) {
        super(arrow, lightIcon2, title2);
        this.root = rootView;
        // icon and the inherited arrow hold the same ImageView, so a change made through either
        // name affects one view.
        this.icon = arrow;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
