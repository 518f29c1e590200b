/*
 * A ZoomView that, once attached, makes its parent's touch delegate a BuildRequestsContinuation
 * covering the parent's whole area, so touches anywhere in the parent are routed to this view. If
 * the parent has not been laid out yet, the delegate is set after its next layout pass, when its
 * real size is known.
 */
package com.renrirel.imagegallery.ui.views;

import androidx.core.view.ViewCompat;


import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import touch.BuildRequestsContinuation;

import java.util.WeakHashMap;

import zoom.ZoomView;

public final class ZoomImageView extends ZoomView {

   public ZoomImageView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   /**
    * Int overload: any level above zero enables and zero or below disables, so 2 gives true and 0
    * gives false.
    */
   public final void setEnabled(int level) {
      super.setEnabled(level > 0);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      ViewParent parent = this.getParent();
      View parentView;
      if (parent instanceof View) {
         parentView = (View)parent;
      } else {
         parentView = null;
      }

      if (parentView != null) {
         WeakHashMap weakViewMap = null;
         // The touch area is widened to the parent's bounds once the parent has been laid out.
         if (ViewCompat.isLaidOut(parentView) && !parentView.isLayoutRequested()) {
            // The rect is in the parent's own coordinates, from (0,0) to its current width and
            // height, e.g. 0,0,1080,1920.
            parentView.setTouchDelegate(new BuildRequestsContinuation(this, new Rect(0, 0, parentView.getWidth(), parentView.getHeight()), this));
         } else {
            // Runs once, after the next layout of the parent, like the branch above.
            parentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
               @Override
               public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                  // Removed first so later layout changes of the parent do not rebuild the
                  // delegate.
                  view.removeOnLayoutChangeListener(this);
                  view.setTouchDelegate(new BuildRequestsContinuation(ZoomImageView.this, new Rect(0, 0, view.getWidth(), view.getHeight()), ZoomImageView.this));
               }
            });
         }
      }

   }
}
