/*
 * Stateless session state with no capture session, shared as one instance.
 */
package camera;

public final class UnconfiguredState extends SessionState {
    public static final UnconfiguredState instance = new UnconfiguredState();
}
