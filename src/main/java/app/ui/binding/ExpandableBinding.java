/*
 * A base view binding that holds the three views of an expandable row as public final fields, set
 * once through the constructor. It leaves getRoot to subclasses.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrirel.capture.ui.view.CheckableImageView;

/**
 * The flash group row's views as the flash list's item animator reads them (ChangeTransition,
 * TransitionEndListener); ExpandableToggleBinding is the binding that has them.
 */
public abstract class ExpandableBinding implements ViewBinding {
    /** The expand arrow (id arrow). */
    public final ImageView arrow;

    /**
     * A checkable view, so the row can show the light as on or off.
     */
    public final CheckableImageView lightIcon;

    public final TextView title;

    /**
     * Protected, so the base is only created through a subclass that also supplies the root.
     */
    protected ExpandableBinding(ImageView arrow, CheckableImageView lightIcon, TextView title) {
        this.arrow = arrow;
        this.lightIcon = lightIcon;
        this.title = title;
    }
}
