/*
 * Runs a horizontal swipe-to-dismiss drag for its behavior. The drag helper calls tryCaptureView,
 * then onViewCaptured, which records startLeft and the pointer. While dragging, the clamp methods
 * keep the view on its row within one width of startLeft, and onViewPositionChanged fades it.
 * onViewReleased decides dismissal and settles the view away or back to startLeft.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.q1_2;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import viewcompat.ViewAnimationCompat;
import viewcompat.ViewCompatRegistry;
import viewcompat.ViewLayoutCompat;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
   public final SwipeDismissBehavior behavior;
   public int startLeft;
   /**
    * -1 means no pointer holds the view; it is cleared again on release.
    */
   public int activePointerId = -1;

   public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
      this.behavior = swipeDismissBehavior;
   }

   @Override
   public final void onViewCaptured(View view, int pointerId) {
      this.activePointerId = pointerId;
      this.startLeft = view.getLeft();
      ViewParent parent = view.getParent();
      if (parent != null) {
         // Keeps ancestor views from intercepting the rest of this gesture.
         parent.requestDisallowInterceptTouchEvent(true);
      }
   }

   @Override
   public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
      // Example: with startLeft 0, width 200, fadeStart 20 and fadeEnd 100, a left of 60 gives
      // alpha 1 - 40/80 = 0.5.
      float fadeStart = ((float) this.startLeft) + (((float) view.getWidth()) * this.behavior.e);
      float fadeEnd = ((float) this.startLeft) + (((float) view.getWidth()) * this.behavior.f);
      float position = (float) left;
      if (position <= fadeStart) {
         view.setAlpha(1.0f);
         return;
      }
      if (position >= fadeEnd) {
         view.setAlpha(0.0f);
         return;
      }
      float alpha = 1.0f - ((position - fadeStart) / (fadeEnd - fadeStart));
      view.setAlpha(SwipeDismissBehavior.s(alpha));
   }

   @Override
   public final void onViewReleased(View view, float xvel, float yvel) {
      q1_2 settle;
      int dismissFlag;
      boolean dismiss;
      this.activePointerId = -1;
      int viewWidth = view.getWidth();
      // A fling decides by its direction; a release with no horizontal velocity decides by
      // distance.
      if (xvel != 0.0f){
         WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
         boolean isRtl = ViewLayoutCompat.getLayoutDirection(view) == 1;
         int swipeDirection = this.behavior.c;
         // Setting 2 dismisses on any fling. Setting 0 dismisses only on a fling toward the end
         // edge (rightward, or leftward in right-to-left layouts), and 1 only toward the start
         // edge. Other values never dismiss.
         if (swipeDirection == 2) {
            dismiss = true;
         }
         else if (swipeDirection == 0) {
            if (isRtl) {
               dismiss = xvel < 0.0f;
            } else {
               dismiss = xvel > 0.0f;
            }
         }
         else if (swipeDirection != 1) {
            dismiss = false;
         }
         else {
            if (isRtl) {
               if (xvel > 0.0f) {
                  dismiss = true;
               }
               else {
                  dismiss = false;
               }
            } else if (xvel < 0.0f) {
               dismiss = true;
            }
            else {
               dismiss = false;
            }
         }
      } else {
         int offset = view.getLeft() - this.startLeft;
         // Example: width 300 with behavior.d at 0.5 needs a drag of at least 150 pixels in either
         // direction.
         int threshold = Math.round(view.getWidth() * this.behavior.d);
         dismiss = Math.abs(offset) >= threshold;
      }
      // Dismissal targets a full width past startLeft on the side the view was dragged: startLeft
      // 0, width 300 and left -40 give a target of -300.
      int targetLeft = this.startLeft;
      if (dismiss) {
         targetLeft = view.getLeft();
         int origin = this.startLeft;
         if (targetLeft < origin) {
            targetLeft = origin - viewWidth;
         } else {
            targetLeft = origin + viewWidth;
         }
         dismissFlag = 1;
      }
      else {
         dismissFlag = 0;
      }
      // A q1_2 carrying whether this is a dismissal is posted for the next animation frame only
      // when behavior.a.u accepts the target.
      if (this.behavior.a.u(targetLeft, view.getTop())) {
         settle =
                 new q1_2(this.behavior, view, dismissFlag != 0);
         WeakHashMap weakHashMap2 = ViewCompatRegistry.viewMap;
         ViewAnimationCompat.postOnAnimation(view, settle);
      }
      else if (dismissFlag != 0) {
         SwipeDismissBehavior swipeDismissBehavior = this.behavior;
         swipeDismissBehavior.getClass();
      }
   }

   @Override
   public final boolean tryCaptureView(View view, int pointerId) {
      // While one pointer holds the view, other pointers are refused; otherwise the behavior
      // decides.
      return this.activePointerId == -1 || this.activePointerId == pointerId ? this.behavior.r(view) : false;
   }

   @Override
   public final int clampViewPositionHorizontal(View view, int left, int dx) {
      int min;
      int max;
      WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
      boolean isRtl = ViewLayoutCompat.getLayoutDirection(view) == 1;
      int swipeDirection = this.behavior.c;
      // Setting 0 allows one width toward the end edge, 1 one width toward the start edge, and
      // anything else both ways. For example, startLeft 0, width 300 and setting 0 in a
      // left-to-right layout clamp left to 0..300.
      if (swipeDirection == 0){
         if (isRtl) {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
         }
         else {
            min = this.startLeft;
            max = view.getWidth() + min;
         }
      }
      else if (swipeDirection != 1) {
         min = this.startLeft - view.getWidth();
         max = this.startLeft + view.getWidth();
      } else if (isRtl) {
         min = this.startLeft;
         max = view.getWidth() + min;
      } else {
         min = this.startLeft - view.getWidth();
         max = this.startLeft;
      }
      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int clampViewPositionVertical(View view, int top, int dy) {
      // Returning the current top locks the drag to the horizontal axis.
      return view.getTop();
   }

   @Override
   public final int getViewHorizontalDragRange(View view) {
      return view.getWidth();
   }

   @Override
   public final void onViewDragStateChanged(int state) {
      SwipeDismissBehavior swipeDismissBehavior = this.behavior;
      swipeDismissBehavior.getClass();
   }
}
