/*
 * Checked camera exception that only forwards a message, a cause, or neither to Exception.
 */
package app.camera.core;

public final class CameraException extends Exception {

    public CameraException() {
        super();
    }

    public CameraException(String message) {
        super(message);
    }

    public CameraException(Throwable throwable) {
        super(throwable);
    }

}
