package camera;

/**
 * Handed to the capture surfaces that build their own ImageReader; it holds no state.
 */
public final class ImageReaderProvider {
}
