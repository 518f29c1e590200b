package app.onboarding;

/**
 * What the coach marks hand to the capture screen when a step asks it to move on; OnboardingNone
 * is the event that asks for nothing.
 */
public interface NavigationEvent {
}
