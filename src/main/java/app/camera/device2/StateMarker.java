/*
 * Two distinct marker instances, FIRST and SECOND, told apart by identity.
 */
package app.camera.device2;

public final class StateMarker
extends CalibrationContinuation {
    public static final StateMarker FIRST = new StateMarker();
    public static final StateMarker SECOND = new StateMarker();
}
