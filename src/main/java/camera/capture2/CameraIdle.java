/*
 * Field-less CameraState subclass, reached through its static INSTANCE.
 */
package camera.capture2;

public final class CameraIdle extends CameraState {
    public static final CameraIdle INSTANCE = new CameraIdle();

    public CameraIdle() {
    }

}
