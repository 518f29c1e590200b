/*
 * The owner view installs it as its touch delegate, so onTouchEvent receives events in the owner's
 * coordinates. It rejects a gesture whose down event lands outside bounds and forwards a shifted
 * copy of every other event to delegateView.
 */
package touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Touch delegate that hands every touch inside bounds to the delegate view, in the delegate view's
 * own coordinates, so a gesture anywhere in the parent reaches it.
 */
public final class BuildRequestsContinuation extends TouchDelegate {
    public final View owner;
    public final Rect bounds;
    public final View delegateView;

    public BuildRequestsContinuation(View owner, Rect bounds, View delegateView) {
        // The superclass gets the same bounds and view, but the overriding onTouchEvent never
        // calls super.
        super(bounds, delegateView);
        this.owner = owner;
        this.bounds = bounds;
        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A gesture that starts outside the bounds is not taken; the rest of a taken gesture always
        // goes to the delegate view.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !this.bounds.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        // A copy is shifted so that the original event, which still belongs to the caller, keeps
        // its coordinates.
        MotionEvent copy = MotionEvent.obtain(event);
        // Subtracting the delegate's left and top converts parent coordinates to the child's; e.g.
        // a touch at (120, 80) on a view at (100, 50) arrives at (20, 30).
        copy.offsetLocation(-this.delegateView.getLeft(), -this.delegateView.getTop());
        boolean handled = this.delegateView.dispatchTouchEvent(copy);
        // recycle returns the copy to the pool once dispatch is done, and the copy must not be
        // used afterwards.
        copy.recycle();
        return handled;
    }
}
