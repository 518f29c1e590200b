package app.onboarding.video;

/**
 * Empty holder; its only use is the Companion field of OnboardingImageFragmentArgs.
 */
public final class OnboardingImageFragmentArgsCompanion {
}
