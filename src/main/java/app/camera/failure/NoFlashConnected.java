/*
 * Result exception for a missing flash connection, with a shared INSTANCE.
 */
package app.camera.failure;

public final class NoFlashConnected extends CameraResultException {

    public static final NoFlashConnected INSTANCE = new NoFlashConnected();

    public NoFlashConnected() {
        super("No flash connected");
    }

}
