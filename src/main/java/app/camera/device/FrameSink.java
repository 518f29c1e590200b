package app.camera.device;

/**
 * Factory of the preview surfaces the camera session draws its frames into.
 */
public interface FrameSink {
}
