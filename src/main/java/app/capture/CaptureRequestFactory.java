package app.capture;

/**
 * Dagger module of the CaptureFragment graph, one per fragment; it holds no state, and its providers only check it for null.
 */
public final class CaptureRequestFactory {
}
