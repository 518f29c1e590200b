/*
 * Abstract holder whose only member is a shared Companion instance.
 */
package onboarding2;

public abstract class OnboardingActions {
    public static final Companion Companion = new Companion();
}
