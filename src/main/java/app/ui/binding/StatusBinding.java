/*
 * Binding for a constraint layout holding an icon and a text label. getRoot returns the layout.
 * The class is not final, so it can be extended.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public class StatusBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView icon;

    public final TextView label;

    public StatusBinding(ConstraintLayout rootView, ImageView icon2, TextView label2) {
        this.root = rootView;
        this.icon = icon2;
        this.label = label2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
