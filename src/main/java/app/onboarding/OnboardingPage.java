/*
 * Base for onboarding pages: subclasses supply content, and className records the concrete
 * subclass's name.
 */
package app.onboarding;

public abstract class OnboardingPage implements ErrorState {
   public final String className;

   public OnboardingPage() {
      this.className = this.getClass().getName();
   }

   public abstract OnboardingContentFactory createContent();
}
