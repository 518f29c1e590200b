/*
 * Holds only the shared companion used for gallery navigation directions.
 */
package app.gallery;

public abstract class GalleryDirections {
    public static final GalleryDirectionsCompanion Companion = new GalleryDirectionsCompanion();
}
