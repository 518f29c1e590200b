/*
 * Behavior base that lets the parent lay the child out normally and then reapplies a top and left
 * offset through a ViewOffsetHelper, so the offset is kept across layout passes. A nonzero
 * pendingOffset becomes the top offset after the next layout and is then cleared.
 */
package app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

public abstract class ViewOffsetBehavior extends Behavior {

    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        // The helper is created on first layout because this is where the child view is first
        // handed in.
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }

        ViewOffsetHelper helper = offsetHelper;
        // The laid-out position must be recorded before applyOffsets, because the helper shifts
        // the view relative to these values and so restores the stored offset after the parent has
        // moved the view back.
        helper.layoutTop = helper.view.getTop();
        helper.layoutLeft = helper.view.getLeft();

        offsetHelper.applyOffsets();

        if (pendingOffset != 0) {
            helper = offsetHelper;
            int offset = pendingOffset;
            if (helper.offsetTop != offset) {
                helper.offsetTop = offset;
                helper.applyOffsets();
            }
            // Clearing it makes the pending value apply only once; zero means nothing is pending.
            pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public final int getOffsetTop() {
        // Before the first layout there is no helper, so the offset reads as 0.
        return offsetHelper != null ? offsetHelper.offsetTop : 0;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
