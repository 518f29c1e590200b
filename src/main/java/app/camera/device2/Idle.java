/*
 * Single shared CalibrationStep instance for the idle step.
 */
package app.camera.device2;

public final class Idle
extends CalibrationStep {
    public static final Idle INSTANCE = new Idle();
}
