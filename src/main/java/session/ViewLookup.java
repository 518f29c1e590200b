/*
 * Stores a root view and a child id for a lookup done later.
 */
package session;

import android.view.View;

/**
 * A view id to be looked up, when first needed, under a root view.
 */
public final class ViewLookup {
    public final View root;
    public final int viewId;

    public ViewLookup(View root, int viewId) {
        this.root = root;
        this.viewId = viewId;
    }
}
