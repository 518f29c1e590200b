/*
 * Singleton onboarding page for auto/manual control, shown as a themed page with one untinted row
 * from OnboardingItem's no-argument constructor.
 */
package app.onboarding;

import com.renrirel.capture.R;

import collections.CollectionUtils;

public final class AutoManualControlPage extends OnboardingPage {
   public static final AutoManualControlPage INSTANCE;

   public AutoManualControlPage() {
   }

   @Override
   public OnboardingContentFactory createContent() {
      return new OnboardingPageView(R.style.ThemeOverlay_CaptureOnboarding, R.string.onboarding_auto_manual_control, CollectionUtils.singletonList(new OnboardingItem()));
   }

   static {
      // Built once, when the class is initialized.
      AutoManualControlPage page = new AutoManualControlPage();
      INSTANCE = page;
   }
}
