package app.scheduling;

/**
 * Source of the flash-sync calibration: the measured delay between the phone's shot and the
 * flash, used to schedule the flash.
 */
public interface CalibrationInfo {

    /**
     * The saved flash-sync time as a timing.Duration value.
     */
    Object getCalibrationValue();
}
