/*
 * Empty companion that ImagePagerArgs.fromBundle references before it reads a bundle.
 */
package app.gallery;

public final class ImagePagerArgsCompanion {
}
