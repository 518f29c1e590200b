/*
 * Empty base for effect pages such as ContrastPage and WarmthPage.
 */
package app.onboarding;

public abstract class EffectPage extends OnboardingPage {
}
