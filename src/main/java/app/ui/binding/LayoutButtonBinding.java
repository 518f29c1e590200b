/*
 * Binding for a constraint layout holding one button. Both references are fixed at construction,
 * and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button button;

    public LayoutButtonBinding(ConstraintLayout rootView, Button button2) {
        this.root = rootView;
        this.button = button2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
