/*
 * Has a private empty constructor; the class exists for its type, which is passed as null.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the CaptureControlsFactory overload for SecondaryControlsFragment.
 */
public final class SecondaryControlsTag {
    private SecondaryControlsTag() {
    }
}
