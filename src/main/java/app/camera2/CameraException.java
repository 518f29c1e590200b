/*
 * Checked exception that wraps a camera failure and keeps the original as its cause.
 */
package app.camera2;

public final class CameraException extends Exception {
    public CameraException(Exception cause) {
        super(cause);
    }
}
