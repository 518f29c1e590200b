/*
 * Stateless open result for the disconnected case, shared as one instance.
 */
package camera;

public final class DisconnectedState extends CameraOpenResult {
    public static final DisconnectedState instance = new DisconnectedState();
}
