/*
 * One icon-and-text row for OnboardingPageView, with an optional tint.
 */
package app.onboarding;

import com.renrirel.capture.R;

public final class OnboardingItem implements ContentRow {
   public final int iconRes;
   public final int textRes;
   /**
    * Holds a theme attribute id, not a colour. OnboardingPageView resolves it against the page
    * theme, and null leaves the icon untinted.
    */
   public final Integer tintColor;

   public OnboardingItem() {
      this.iconRes = R.drawable.ic_auto_manual_exposure;
      this.textRes = R.string.onboarding_auto_manual_text;
      this.tintColor = null;
   }

   public OnboardingItem(int iconRes, int textRes) {
      Integer accent = android.R.attr.colorAccent;
      this.iconRes = iconRes;
      this.textRes = textRes;
      this.tintColor = accent;
   }
}
