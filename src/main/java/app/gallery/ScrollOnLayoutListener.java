/*
 * One-shot layout listener. After the next layout pass, it scrolls the list to a position unless
 * that item's view is already fully visible.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;


public final class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollOnLayoutListener(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Preconditions.checkNotNullParameter(view, "view");
        // Removed first so it runs only once, even when the steps below find no layout manager or
        // no view.
        view.removeOnLayoutChangeListener(this);
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View viewAtPosition = layoutManager.findViewByPosition(this.position);
            // A null view means the item is not laid out at the moment. That case and a
            // not-fully-visible view (the second argument asks for complete visibility) both lead
            // to a scroll.
            if (viewAtPosition == null || !layoutManager.isViewPartiallyVisible(viewAtPosition, true, true)) {
                // Posted so the scroll runs after the current layout callback returns rather than
                // inside it.
                this.recyclerView.post(() -> layoutManager.scrollToPosition(this.position));
            }
        }
    }
}
