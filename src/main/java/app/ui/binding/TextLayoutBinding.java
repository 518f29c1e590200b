/*
 * Binding for a constraint layout wrapping one text view, stored as label. Both references are set
 * once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView label;

    public TextLayoutBinding(ConstraintLayout rootView, TextView textView) {
        this.root = rootView;
        this.label = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
