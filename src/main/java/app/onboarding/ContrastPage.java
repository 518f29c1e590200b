/*
 * Singleton effect page whose content comes from OnboardingPageFactory, given the contrast title
 * and text strings and the contrast effect image.
 */
package app.onboarding;

import com.renrirel.capture.R;

import dynamite.loader.OnboardingPageFactory;

public final class ContrastPage extends EffectPage {
   public static final ContrastPage INSTANCE = new ContrastPage();

   public ContrastPage() {
   }

   @Override
   public OnboardingContentFactory createContent() {
      return new OnboardingPageFactory(R.string.onboarding_contrast_control, R.string.onboarding_contrast_effect_text, R.drawable.img_onboarding_contrast_effect);
   }
}
