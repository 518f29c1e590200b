/*
 * Stateless open result for the idle case, shared as one instance.
 */
package camera;

public final class IdleState extends CameraOpenResult {
    public static final IdleState instance = new IdleState();
}
