/*
 * No instances exist, so callers can only pass a typed null.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the FragmentInjectorFactory overload for EOLInfoFragment.
 */
public final class EolInfoTag {
    private EolInfoTag() {
    }
}
