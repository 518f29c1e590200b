package app.gallery;

/**
 * Companion of ImagePagerDirections, the pager's navigation actions.
 */
public final class ImagePagerDirectionsCompanion {
}
