/*
 * Result exception for when the image shows no flash, with a shared INSTANCE.
 */
package app.camera.failure;

public final class NoFlashDetected extends CameraResultException {

    public static final NoFlashDetected INSTANCE = new NoFlashDetected();

    public NoFlashDetected() {
        super("No flash detected on the image");
    }

}
