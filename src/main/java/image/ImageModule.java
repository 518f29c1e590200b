package image;

/**
 * Dagger module of the image reader bindings; it holds no state, and its switch provider only checks it for null.
 */
public final class ImageModule {
}
