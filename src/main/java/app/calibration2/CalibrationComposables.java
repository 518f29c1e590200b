/*
 * Holds, in a static field filled once at class load, a composable lambda whose body is
 * CalibrationStateContent, keyed by the fixed number given to ComposableLambdaImpl.
 */
package app.calibration2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CalibrationComposables {
    public static final CalibrationComposables INSTANCE = new CalibrationComposables();
    public static ComposableLambdaImpl composable;

    static {
        CalibrationStateContent content = CalibrationStateContent.INSTANCE;
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1887864118, false, null);
        lambda.update(content);
        composable = lambda;
    }
}
