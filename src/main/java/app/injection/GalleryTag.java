/*
 * Nothing constructs it, so only a null reference carries this type.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the FragmentInjectorFactory overload for GalleryFragment.
 */
public final class GalleryTag {
    private GalleryTag() {
    }
}
