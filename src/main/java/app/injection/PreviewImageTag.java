/*
 * No code outside this class can create one, so the marker travels as null.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the FragmentInjectorFactory overload for PreviewImageFragment.
 */
public final class PreviewImageTag {
    private PreviewImageTag() {
    }
}
