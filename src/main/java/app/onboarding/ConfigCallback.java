/*
 * Both default methods cast this to OnboardingManager and the Resumable to Continuation, so any
 * implementor that is not an OnboardingManager fails with a ClassCastException.
 */
package app.onboarding;

import coroutines.Resumable;
import kotlin.coroutines.Continuation;

/**
 * Owner of the onboarding steps: the manager that shows them and that each OnboardingStep names.
 */
public interface ConfigCallback {

    /**
     * The name the onboarding continuations use for OnboardingManager.showStep: shows one step
     * and suspends until the popup closes.
     */
    default Object showPopup(ErrorState state, Resumable completion) {
        // Returns the step's result, or the coroutine-suspended marker when the result will arrive
        // later through completion.
        return ((OnboardingManager) this).showStep(state, (Continuation) completion);
    }

    /**
     * OnboardingManager.showPopups: shows the steps not yet shown (all of them when force is
     * set), one after another. Takes a Resumable so that it stands beside the Kotlin method, whose
     * completion is a plain Continuation.
     */
    default Object showPopups(ErrorState[] states, boolean force, Resumable completion) {
        // Uses the same return convention as showPopup.
        return ((OnboardingManager) this).showPopups(states, force, (Continuation) completion);
    }
}
