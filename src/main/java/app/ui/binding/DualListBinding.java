/*
 * Binding whose root is itself a RecyclerView, with a second RecyclerView reference kept as list.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    public final RecyclerView root;

    public final RecyclerView list;

    public DualListBinding(RecyclerView rootView, RecyclerView list) {
        this.root = rootView;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
