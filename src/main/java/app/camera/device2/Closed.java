/*
 * Single shared PublicState value reporting that the camera is closed.
 */
package app.camera.device2;

public final class Closed
extends PublicState {
    public static final Closed INSTANCE = new Closed();
}
