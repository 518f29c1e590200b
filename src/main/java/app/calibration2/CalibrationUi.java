/*
 * Exposes one shared CalibrationUiCompanion instance as the static Companion.
 */
package app.calibration2;

public abstract class CalibrationUi {
    public static final CalibrationUiCompanion Companion = new CalibrationUiCompanion();
}
