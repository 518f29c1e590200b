/*
 * Stateless CalibrationStatus subtype exposed as one shared INSTANCE.
 */
package app.calibration2;

public final class StartState extends CalibrationStatus {
    public static final StartState INSTANCE = new StartState();
}
