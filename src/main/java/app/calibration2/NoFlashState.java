package app.calibration2;

/**
 * Stateless CalibrationStatus subtype exposed as one shared INSTANCE.
 */
public final class NoFlashState extends CalibrationStatus {
    public static final NoFlashState INSTANCE = new NoFlashState();
}
