package camera;

/**
 * Outcome of opening a camera device: opened, error, closed, idle or disconnected.
 */
public abstract class CameraOpenResult {
}
