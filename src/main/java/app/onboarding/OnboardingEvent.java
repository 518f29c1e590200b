/*
 * Immutable value pairing a non-null ErrorState type with a non-null ModeBase result, with
 * equality, hashing and text form based on both fields.
 */
package app.onboarding;

import app.render.ModeBase;

import checks.Preconditions;

public final class OnboardingEvent {
   public final ErrorState type;
   public final ModeBase result;

   public OnboardingEvent(ErrorState type, ModeBase result) {
      Preconditions.checkNotNullParameter(type, "type");
      Preconditions.checkNotNullParameter(result, "result");
      this.type = type;
      this.result = result;
   }

   /**
    * Two events are equal when both fields are equal. The same reference returns true at once, and
    * anything that is not an OnboardingEvent, including null, is unequal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnboardingEvent)) {
         return false;
      } else {
         OnboardingEvent event = (OnboardingEvent)other;
         if (!Preconditions.areEqual(this.type, event.type)) {
            return false;
         } else {
            return Preconditions.areEqual(this.result, event.result);
         }
      }
   }

   /**
    * Combines the fields as 31 times the type hash plus the result hash; for example, hashes 2 and
    * 5 give 67. This stays consistent with equals because both use the same two fields.
    */
   @Override
   public int hashCode() {
      int typeHash = this.type.hashCode() * 31;
      return this.result.hashCode() + typeHash;
   }

   @Override
   public String toString() {
      ErrorState type = this.type;
      ModeBase result = this.result;
      return "OnboardingEvent(type=" + type + ", result=" + result + ")";
   }
}
