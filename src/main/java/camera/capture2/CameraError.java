/*
 * Field-less CameraState subclass; use its shared INSTANCE reference.
 */
package camera.capture2;

public final class CameraError extends CameraState {
    public static final CameraError INSTANCE = new CameraError();

    public CameraError() {
    }

}
