/*
 * Singleton effect page built by OnboardingPageFactory from the warmth title and text strings and
 * the warmth effect image.
 */
package app.onboarding;

import com.renrirel.capture.R;

import dynamite.loader.OnboardingPageFactory;

public final class WarmthPage extends EffectPage {
   public static final WarmthPage INSTANCE = new WarmthPage();

   public WarmthPage() {
   }

   @Override
   public OnboardingContentFactory createContent() {
      return new OnboardingPageFactory(R.string.onboarding_warmth_control, R.string.onboarding_warmth_effect_text, R.drawable.img_onboarding_warmth_effect);
   }
}
