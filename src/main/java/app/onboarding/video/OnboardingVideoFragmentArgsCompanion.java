package app.onboarding.video;

/**
 * Empty holder; its only use is the Companion field of OnboardingVideoFragmentArgs.
 */
public final class OnboardingVideoFragmentArgsCompanion {
}
