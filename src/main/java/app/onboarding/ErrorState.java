package app.onboarding;

/**
 * Type of an onboarding popup, as carried by OnboardingStep and OnboardingEvent; every
 * OnboardingPage is one.
 */
public interface ErrorState {
}
