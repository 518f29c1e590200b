/*
 * Click handler for one onboarding indicator position: it records that onboarding was shown, then
 * moves the pager to that position.
 */
package app.capture.controls;

import android.view.View;

import onboarding.OnboardingIndicatorBinding;
import com.renrirel.capture.ui.fragments.OnboardingPagerFragment;

public final class OnboardingTabClickListener implements View.OnClickListener {
   public final OnboardingPagerFragment fragment;
   public final OnboardingIndicatorBinding binding;
   public final int position;

   public OnboardingTabClickListener(OnboardingPagerFragment fragment, OnboardingIndicatorBinding binding, int position) {
      this.fragment = fragment;
      this.binding = binding;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      OnboardingPagerFragment fragment = this.fragment;
      OnboardingIndicatorBinding binding = this.binding;
      int position = this.position;

      // The flag is written on every click, whichever position is tapped, and before the page
      // changes.
      fragment.getViewModel().presentOnboardingController.preferences.edit().putBoolean("onboarding_shown", true).apply();
      binding.pager.setCurrentItem(position);
   }
}
