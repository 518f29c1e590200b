/*
 * Result exception with a fixed flash-incompatible message and a shared INSTANCE.
 */
package app.camera.failure;

public final class FlashIncompatible extends CameraResultException {

    public static final FlashIncompatible INSTANCE = new FlashIncompatible();

    public FlashIncompatible() {
        super("Flash incompatible");
    }

}
