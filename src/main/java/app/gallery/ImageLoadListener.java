/*
 * A single callback, which an image page fires so that its parent can react.
 */
package app.gallery;

/**
 * Parent of the image pages, told when the image it currently shows has been loaded.
 */
public interface ImageLoadListener {

    void onCurrentImageReady();
}
