/*
 * Single shared PublicState value for a ready camera, the one that ActiveCheckFunction tests for.
 */
package app.camera.device2;

public final class Ready
extends PublicState {
    public static final Ready INSTANCE = new Ready();
}
