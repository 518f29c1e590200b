package app.gallery;

/**
 * Companion of GalleryArgs; fromBundle only requires it to be non-null.
 */
public final class GalleryArgsCompanion {
}
