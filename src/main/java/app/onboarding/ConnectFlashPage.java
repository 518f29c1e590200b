/*
 * Singleton onboarding page with a single accent-tinted row, a Bluetooth icon with the flash
 * connection text, under the connect-flash title.
 */
package app.onboarding;

import com.renrirel.capture.R;

import collections.CollectionUtils;

public final class ConnectFlashPage extends OnboardingPage {
   public static final ConnectFlashPage INSTANCE = new ConnectFlashPage();

   public ConnectFlashPage() {
   }

   @Override
   public OnboardingContentFactory createContent() {
      return new OnboardingPageView(R.style.ThemeOverlay_CaptureOnboarding, R.string.onboarding_connect_flash_title, CollectionUtils.singletonList(new OnboardingItem(R.drawable.ic_bluetooth, R.string.onboarding_connect_flash_text)));
   }
}
