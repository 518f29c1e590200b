package app.gallery;

/**
 * Holds only the shared companion that the pager's navigation click handling references.
 */
public abstract class ImagePagerDirections {
    public static final ImagePagerDirectionsCompanion Companion = new ImagePagerDirectionsCompanion();
}
