/*
 * Result exception with a fixed ambient-light message; INSTANCE provides one shared, ready-made
 * object.
 */
package app.camera.failure;

public final class AmbientLightTooStrong extends CameraResultException {

    public static final AmbientLightTooStrong INSTANCE = new AmbientLightTooStrong();

    public AmbientLightTooStrong() {
        super("Ambient light is too strong");
    }

}
