/*
 * Builds a page's view; implementations receive close, which OnboardingPageView runs from its
 * button.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public interface OnboardingContentFactory {
   View createView(Context context, Function0 close);
}
