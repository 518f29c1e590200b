/*
 * Abstract CoordinatorLayout behavior that follows a vertical drag on its child view. Interception
 * checks whether a move of the active pointer has passed the touch slop, and touch handling keeps
 * that pointer, feeds a velocity tracker and resets drag state on up or cancel. Both callbacks
 * share the same fields, so the pointer id and last Y recorded by one are what the other continues
 * from. Subclasses supply scrollChild, and the offset bookkeeping comes from the
 * ViewOffsetBehavior base.
 */
package app.behavior;

import app.gesture.SpecialEffectsUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class FlingBehavior extends ViewOffsetBehavior {

    /**
     * Cleared on up or cancel; onTouchEvent returns it, so it decides whether this behavior keeps
     * consuming the gesture.
     */
    public boolean beingDragged;
    public int lastTouchY;
    /**
     * -1 means no pointer is tracked, the same value as MotionEvent.INVALID_POINTER_ID that the
     * reset paths store.
     */
    public int activePointerId = -1;
    public OverScroller scroller;
    public VelocityTracker velocityTracker;
    /**
     * Negative until the first intercept call reads the scaled slop from the parent's
     * ViewConfiguration, so the value is fetched once and then reused.
     */
    public int touchSlop = -1;

    public FlingBehavior() {
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // While dragging, a move takes over the gesture only when the active pointer has moved
        // more than the slop vertically. For example, with a slop of 8, a last Y of 100 and a new
        // Y of 109, the difference is 9, so the move is intercepted and lastTouchY becomes 109.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && beingDragged) {
            if (activePointerId == -1) {
                return false;
            }

            int pointerIndex = ev.findPointerIndex(activePointerId);
            // findPointerIndex returns -1 when that pointer is not in this event, so interception
            // is declined instead of reading with a bad index.
            if (pointerIndex == -1) {
                return false;
            }

            int y = (int) ev.getY(pointerIndex);
            int yDiff = Math.abs(y - lastTouchY);

            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                ev.getX();
                ev.getY();

                // interceptDown does not return normally
                SpecialEffectsUtils.interceptDown(child);
                throw null;
        }

        // Events that are not intercepted are still added to an existing tracker, so a later
        // velocity reading includes them.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                } else {
                    lastTouchY = (int) ev.getY(pointerIndex);
                    // handleDrag does not return normally
                    SpecialEffectsUtils.handleDrag(child);
                    throw null;
                }
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Passing 1000 makes getYVelocity report pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    SpecialEffectsUtils.handleDrag(child);
                    throw null;
                }
                // falls through
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a pointer lifts, tracking moves to one of the first two pointers: if index
                // 0 is lifting, index 1 takes over, otherwise index 0 does. Adding 0.5 before
                // truncating rounds the Y, so 99.6 becomes 100.
                final int newPointerIndex = ev.getActionIndex() != 0 ? 0 : 1;
                activePointerId = ev.getPointerId(newPointerIndex);
                lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
                break;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // The drag flag tells CoordinatorLayout whether this behavior consumed the event.
        return beingDragged;
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses implement how the child is scrolled by a vertical delta dy.
     */
    public abstract void scrollChild(CoordinatorLayout parent, View child, int dy);
}
