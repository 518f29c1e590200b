/*
 * The constructor only stores the views it is given and looks nothing up.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_dialog_confirmation: a title, with the option rows added to the root.
 */
public final class ConfirmationDialogBinding implements ViewBinding {
    public final LinearLayout root;

    /** The root, to which the option rows are appended below the title. */
    public final LinearLayout optionsContainer;

    /** Id title. */
    public final TextView title;

    public ConfirmationDialogBinding(LinearLayout rootView, TextView title2) {
        this.root = rootView;
        // optionsContainer and root are one object, so clearing the container's children would
        // also remove the title.
        this.optionsContainer = rootView;
        this.title = title2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
