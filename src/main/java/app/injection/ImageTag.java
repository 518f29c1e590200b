/*
 * Uninstantiable: every argument declared with this type is null.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the FragmentInjectorFactory overload for ImageFragment.
 */
public final class ImageTag {
    private ImageTag() {
    }
}
