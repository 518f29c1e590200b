/*
 * Fades the skip button and page indicator around one target page of the onboarding pager, and
 * marks onboarding as shown when that page is selected. The controls are fully visible on other
 * pages. They fade out as the page before the target scrolls toward it, and stay hidden on the
 * target page until it scrolls on toward the next.
 */
package app.capture.controls;

import android.view.View;

import onboarding.OnboardingIndicatorBinding;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;

import java.util.Iterator;

import collections.CollectionUtils;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final int targetPage;
   public final OnboardingPagerFragment fragment;
   public final OnboardingIndicatorBinding binding;

   public PagerChangeCallback(int targetPage, OnboardingPagerFragment fragment, OnboardingIndicatorBinding binding) {
      this.targetPage = targetPage;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
      int target = this.targetPage;
      float alpha;
      if (position == target - 1) {
         // Leaving the page before the target: offset 0.25 gives alpha 0.5, and from offset 0.5 on
         // the controls are invisible.
         alpha = Math.max(0.0F, 1.0F - 2.0F * offset);
      } else if (position == target) {
         alpha = Math.min(1.0F, 2.0F * offset);
      } else {
         alpha = 1.0F;
      }

      OnboardingIndicatorBinding binding = this.binding;
      View[] views = new View[]{binding.button, binding.indicator};
      Iterator iterator = CollectionUtils.asList(views).iterator();

      while(iterator.hasNext()) {
         View view = (View)iterator.next();
         boolean enabled;
         // Controls take taps only when nearly opaque; for example, alpha 0.96 enables them and
         // 0.94 does not.
         if (alpha > 0.95F) {
            enabled = true;
         } else {
            enabled = false;
         }

         view.setEnabled(enabled);
         view.setAlpha(alpha);
      }

   }

   @Override
   public final void onPageSelected(int position) {
      if (position == this.targetPage) {
         OnboardingPagerFragment fragment = this.fragment;
         fragment.getViewModel().presentOnboardingController.preferences.edit().putBoolean("onboarding_shown", true).apply();
      }

   }
}
