package app.onboarding;

/**
 * A row of an onboarding page's content list (an icon with its text, see OnboardingItem).
 */
public interface ContentRow {
}
