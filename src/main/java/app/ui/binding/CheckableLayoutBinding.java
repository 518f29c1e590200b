/*
 * Binding for a layout that pairs a checkable icon with a checked text label under a constraint
 * layout root. getRoot returns that root. The class is not final, so it can be extended.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrirel.capture.ui.view.CheckableImageView;

public class CheckableLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CheckableImageView checkableIcon;

    public final CheckedTextView checkedLabel;

    public CheckableLayoutBinding(ConstraintLayout rootView, CheckableImageView checkableIcon2, CheckedTextView checkedLabel2) {
        this.root = rootView;
        this.checkableIcon = checkableIcon2;
        this.checkedLabel = checkedLabel2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
