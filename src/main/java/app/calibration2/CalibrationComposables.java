package app.calibration2;

public final class CalibrationComposables {
    public static final CalibrationComposables INSTANCE = new CalibrationComposables();
    /**
     * Stores the composable lambda for calibration content, built once at class load.
     */
    public static m0.d_2 composable;

    static {
        CalibrationStateContent content = CalibrationStateContent.INSTANCE;
        m0.d_2 lambda = new m0.d_2(-1887864118, false);
        lambda.f(content);
        composable = lambda;
    }
}
