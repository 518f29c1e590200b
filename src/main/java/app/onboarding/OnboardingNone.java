/*
 * Empty NavigationEvent that carries no data and serves as a marker.
 */
package app.onboarding;

public final class OnboardingNone implements NavigationEvent {
}
