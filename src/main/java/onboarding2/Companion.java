package onboarding2;

/**
 * The companion of OnboardingActions, the onboarding screen's navigation actions; nothing calls a
 * member of it.
 */
public final class Companion {
}
