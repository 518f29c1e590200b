/*
 * Base checked exception for camera results, built from a message and an optional cause.
 */
package app.camera.failure;

public abstract class CameraResultException extends Exception {

    public CameraResultException(String msg) {
        super(msg, null);
    }

    public CameraResultException(String msg, Exception cause) {
        super(msg, cause);
    }

}
