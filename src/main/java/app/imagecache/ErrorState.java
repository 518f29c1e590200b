package app.imagecache;

/**
 * Base of the image read results: Success with the loaded image, or Loading when nothing was
 * decoded.
 */
public abstract class ErrorState {
}
