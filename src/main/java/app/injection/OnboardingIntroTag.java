/*
 * An empty marker that no outside code can instantiate; only null is passed.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the FragmentInjectorFactory overload for OnboardingIntroFragment.
 */
public final class OnboardingIntroTag {
    private OnboardingIntroTag() {
    }
}
