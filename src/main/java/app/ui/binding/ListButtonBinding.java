/*
 * Binding for a constraint layout that holds a button and a RecyclerView list. The button is
 * stored under the field name image, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button image;

    public final RecyclerView list;

    public ListButtonBinding(ConstraintLayout rootView, Button image2, RecyclerView list3) {
        this.root = rootView;
        this.image = image2;
        this.list = list3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
