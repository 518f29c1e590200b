package app.gallery;

/**
 * Companion of GalleryDirections, the gallery's navigation actions.
 */
public final class GalleryDirectionsCompanion {
}
