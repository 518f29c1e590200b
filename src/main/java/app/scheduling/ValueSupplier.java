package app.scheduling;

/**
 * A supplier of the flash-sync calibration value (CalibrationValueSource implements it).
 */
public interface ValueSupplier extends CalibrationInfo {
}
