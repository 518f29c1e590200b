/*
 * Keeps a view at a chosen offset from its laid-out position. applyOffsets moves the view by the
 * difference between the wanted offset and its current offset: with layoutTop 50, a current top of
 * 60 and offsetTop 30, the view moves down by 20.
 */
package app.behavior;

import android.view.View;

import java.util.WeakHashMap;

import views.ViewSupport;

public final class ViewOffsetHelper {

    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int topDelta = offsetTop - (view.getTop() - layoutTop);
        WeakHashMap viewMap = ViewSupport.viewMap;
        view.offsetTopAndBottom(topDelta);
        view.offsetLeftAndRight(offsetLeft - (view.getLeft() - layoutLeft));
    }
}
