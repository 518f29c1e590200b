package app.calibration2;

/**
 * The companion object of CalibrationUi; it holds no members of its own.
 */
public final class CalibrationUiCompanion {
}
