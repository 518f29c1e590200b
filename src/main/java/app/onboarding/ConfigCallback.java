package app.onboarding;

/**
 * Owner of the onboarding steps: the manager that shows them and that each OnboardingStep names.
 */
public interface ConfigCallback {
}
