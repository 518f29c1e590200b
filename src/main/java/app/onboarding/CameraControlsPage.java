/*
 * Singleton onboarding page listing ISO, shutter speed and white balance, each as an icon-and-text
 * row tinted with the theme accent through OnboardingItem's two-argument constructor.
 */
package app.onboarding;

import com.renrirel.capture.R;

import collections.CollectionUtils;

public final class CameraControlsPage extends OnboardingPage {
   public static final CameraControlsPage INSTANCE = new CameraControlsPage();

   public CameraControlsPage() {
   }

   @Override
   public OnboardingContentFactory createContent() {
      return new OnboardingPageView(R.style.ThemeOverlay_CaptureOnboarding, R.string.onboarding_camera_controls, CollectionUtils.listOf(new OnboardingItem[]{new OnboardingItem(R.drawable.ic_iso, R.string.onboarding_iso), new OnboardingItem(R.drawable.ic_shutter_speed, R.string.onboarding_shutter), new OnboardingItem(R.drawable.ic_wb, R.string.onboarding_wb)}));
   }
}
