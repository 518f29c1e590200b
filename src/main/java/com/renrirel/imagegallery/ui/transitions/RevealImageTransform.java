/*
 * Crossfades an ImageView from the drawable it showed at the start of a transition to the one it
 * shows at the end. Both capture passes record a visible ImageView's drawable under one key.
 * createAnimator then stacks the old drawable over the new one in a LayerDrawable and animates the
 * old one's alpha down, handing the view and both drawables to a DrawableSwapListener. No animator
 * is made when either drawable is missing, when the end view is not an ImageView, or when the
 * drawable did not change.
 */
package com.renrirel.imagegallery.ui.transitions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import app.animation.DrawableSwapListener;

import java.util.Map;

public final class RevealImageTransform extends Transition {

   /**
    * Records a drawable only for ImageViews whose visibility is 0 (View.VISIBLE); for hidden or
    * gone views the key is absent, so createAnimator returns null for them.
    */
   public final void captureValues(TransitionValues transitionValues) {
      View view = transitionValues.view;
      Map<String, Object> values = transitionValues.values;
      if (view instanceof ImageView && view.getVisibility() == 0) {
         values.put("renrirel.revealImageTransform:drawable", ((ImageView)view).getDrawable());
      }

   }

   @Override
   public final void captureStartValues(TransitionValues transitionValues) {
      this.captureValues(transitionValues);

   }

   @Override
   public final void captureEndValues(TransitionValues transitionValues) {
      this.captureValues(transitionValues);

   }

   @Override
   public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
      Object startValue = null;
      if (startValues != null) {
         Map<String, Object> startMap = startValues.values;
         if (startMap != null) {
            startValue = startMap.get("renrirel.revealImageTransform:drawable");
         }
      }

      Drawable fromDrawable;
      if (startValue instanceof Drawable) {
         fromDrawable = (Drawable)startValue;
      } else {
         fromDrawable = null;
      }

      if (fromDrawable == null) {
         return null;
      }

      Object endValue = null;
      if (endValues != null) {
         Map<String, Object> endMap = endValues.values;
         if (endMap != null) {
            endValue = endMap.get("renrirel.revealImageTransform:drawable");
         }
      }

      Drawable toDrawable;
      if (endValue instanceof Drawable) {
         toDrawable = (Drawable)endValue;
      } else {
         toDrawable = null;
      }

      if (toDrawable == null) {
         return null;
      }

      View endView = endValues.view;
      ImageView imageView;
      if (endView instanceof ImageView) {
         imageView = (ImageView)endView;
      } else {
         imageView = null;
      }

      if (imageView == null) {
         return null;
      }

      // Identity check: the same Drawable instance at both ends leaves nothing to fade between.
      if (fromDrawable == toDrawable) {
         return null;
      }

      // The old drawable is layered on top, sized like the new one, and faded out.
      LayerDrawable layers = new LayerDrawable(new Drawable[]{toDrawable, fromDrawable});
      // Layer 1 is fromDrawable, the top layer; it gets the new drawable's intrinsic size, so a
      // 1080x720 new image makes the old one draw at 1080x720 too.
      layers.setLayerWidth(1, toDrawable.getIntrinsicWidth());
      layers.setLayerHeight(1, toDrawable.getIntrinsicHeight());
      // The stack is shown at once, so the first frame still shows the old image covering the new
      // one.
      imageView.setImageDrawable(layers);
      // Animates the "alpha" property through Drawable.setAlpha, from 255 (opaque) to 0
      // (transparent), uncovering toDrawable beneath it.
      Animator animator = ObjectAnimator.ofInt(fromDrawable, "alpha", new int[]{255, 0});
      animator.addListener(new DrawableSwapListener(imageView, toDrawable, fromDrawable));
      return animator;
   }

   public RevealImageTransform(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * The one key both capture methods write, so only it is compared between scenes.
    */
   @Override
   public final String[] getTransitionProperties() {
      return new String[]{"renrirel.revealImageTransform:drawable"};
   }
}
