/*
 * Binding for a constraint layout holding two buttons, kept as button and view2. The constructor
 * stores them in that order, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button button;

    public final Button view2;

    public TwoButtonBinding(ConstraintLayout rootView, Button button2, Button view5) {
        this.root = rootView;
        this.button = button2;
        this.view2 = view5;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
