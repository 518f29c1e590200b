/*
 * Pairs a ConfigCallback with a non-null page type; owner itself is not null-checked.
 */
package app.onboarding;

import checks.Preconditions;

public final class OnboardingStep {
   public final ConfigCallback owner;
   public final ErrorState type;

   public OnboardingStep(ConfigCallback owner, ErrorState type) {
      Preconditions.checkNotNullParameter(type, "type");
      this.owner = owner;
      this.type = type;
   }
}
