/*
 * A MotionLayout that lets taps reach its children but takes over the gesture once the finger
 * moves vertically by the touch slop. It then replays the saved down event into its own
 * onTouchEvent so the motion starts where the finger landed. onTouchEvent gives a touch delegate
 * the first chance at each event, and once MotionLayout handles one it asks the parent not to
 * intercept. An optional StateListener is told the current state after each progress change and
 * each completed transition.
 */
package com.renrirel.imagegallery.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import motion.StateListener;

public final class InterceptingMotionLayout extends MotionLayout {

   /**
    * System touch slop in pixels, scaled for the screen density, read once at construction.
    */
   public final int touchSlop;
   /**
    * Copy of the latest ACTION_DOWN, owned by this view; it is recycled when replaced or consumed
    * and is null after a takeover.
    */
   public MotionEvent pendingDownEvent;
   public StateListener stateListener;

   public InterceptingMotionLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      switch(event.getActionMasked()) {
      // ACTION_DOWN (0): a copy is kept because the event passed in is recycled by the framework
      // after dispatch.
      case 0:
         MotionEvent previousDown = this.pendingDownEvent;
         if (previousDown != null) {
            previousDown.recycle();
         }

         this.pendingDownEvent = MotionEvent.obtain(event);
         return false;
      // ACTION_MOVE (2): with a slop of 24 px and a down at y=100, a move to y=124 takes over (24
      // >= 24) but y=123 does not; horizontal movement is not measured.
      case 2:
         MotionEvent downEvent = this.pendingDownEvent;
         if (downEvent != null && Math.abs(event.getY() - downEvent.getY()) >= (float)this.touchSlop) {
            // A vertical drag past the touch slop takes over the gesture, starting from the stored down event.
            this.onTouchEvent(downEvent);
            downEvent.recycle();
            this.pendingDownEvent = null;
            return true;
         }

         return false;
      // Other actions, UP and CANCEL among them, leave the stored down in place until the next
      // down replaces it.
      default:
         return false;
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      TouchDelegate touchDelegate = this.getTouchDelegate();
      boolean handled;
      boolean delegated;
      // A delegate that consumes the event takes it ahead of MotionLayout's own handling.
      if (touchDelegate != null && touchDelegate.onTouchEvent(event)) {
         delegated = true;
      } else {
         delegated = false;
      }

      if (delegated) {
         handled = true;
      } else {
         handled = super.onTouchEvent(event);
         if (handled) {
            ViewParent parent = this.getParent();
            if (parent != null) {
               // Stops ancestors such as scroll containers from taking the gesture mid-drag.
               parent.requestDisallowInterceptTouchEvent(true);
            }
         }
      }

      return handled;
   }

   @Override
   public final void fireTransitionCompleted() {
      super.fireTransitionCompleted();
      StateListener listener = this.stateListener;
      if (listener != null) {
         listener.onStateChanged(this.getCurrentState());
      }
   }

   public final StateListener getStateListener() {
      return this.stateListener;
   }

   public final void setStateListener(StateListener listener) {
      this.stateListener = listener;
   }

   /**
    * Runs on every progress update, so during a drag the listener may hear the same state many
    * times.
    */
   @Override
   public void setProgress(float progress) {
      super.setProgress(progress);
      StateListener listener = this.stateListener;
      if (listener != null) {
         listener.onStateChanged(this.getCurrentState());
      }
   }
}
