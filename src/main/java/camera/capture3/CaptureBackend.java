/*
 * Empty marker interface for the backend object that ImageWriteChannel holds.
 */
package camera.capture3;

public interface CaptureBackend {
}
