/*
 * Field-less CameraState subclass, shared through a single INSTANCE.
 */
package camera.capture2;

public final class CameraBusy extends CameraState {
    public static final CameraBusy INSTANCE = new CameraBusy();

    public CameraBusy() {
    }

}
