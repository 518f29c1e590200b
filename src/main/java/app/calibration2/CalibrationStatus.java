package app.calibration2;

/**
 * Base of the calibration run statuses (start, in progress, no flash, failure) that the camera
 * action handler reacts to.
 */
public abstract class CalibrationStatus {
}
