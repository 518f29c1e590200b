/*
 * The private constructor keeps instances away, so only the type itself matters.
 */
package app.injection;

/**
 * Carries no data; only its static type, as a null argument, selects the FragmentInjectorFactory overload for ImagePagerFragment.
 */
public final class ImagePagerTag {
    private ImagePagerTag() {
    }
}
