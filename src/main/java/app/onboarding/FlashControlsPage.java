/*
 * Singleton page on flash power and colour. It uses the flash theme overlay, so the accent tint on
 * its two rows resolves against that overlay's theme.
 */
package app.onboarding;

import com.renrirel.capture.R;

import collections.CollectionUtils;

public final class FlashControlsPage extends OnboardingPage {
   public static final FlashControlsPage INSTANCE = new FlashControlsPage();

   public FlashControlsPage() {
   }

   @Override
   public OnboardingContentFactory createContent() {
      return new OnboardingPageView(R.style.ThemeOverlay_CaptureOnboarding_Flash, R.string.onboarding_flash_controls, CollectionUtils.listOf(new OnboardingItem[]{new OnboardingItem(R.drawable.ic_flash_power_on, R.string.onboarding_flash_power), new OnboardingItem(R.drawable.ic_flash_temp, R.string.onboarding_flash_color)}));
   }
}
