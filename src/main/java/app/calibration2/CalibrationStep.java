package app.calibration2;

/**
 * Base of the calibration screen steps (loading, flash prompt and message states) that the
 * calibration content renders by type.
 */
public abstract class CalibrationStep {
}
