/*
 * Its sole constructor is private and never called, so every value is null.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the FragmentInjectorFactory overload for PermissionsFragment.
 */
public final class PermissionsTag {
    private PermissionsTag() {
    }
}
