package viewmodels;

import storage.Persistable;

/**
 * The learn-more callback argument that the capture screen hands to onboarding with
 * action_capture_to_onboarding; it carries no data.
 */
public final class OnboardingArgs implements Persistable {
}
