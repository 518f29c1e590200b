package app.calibration2;

/**
 * Singleton status while calibration runs.
 */
public final class InProgressState extends CalibrationStatus {
    public static final InProgressState INSTANCE = new InProgressState();
}
