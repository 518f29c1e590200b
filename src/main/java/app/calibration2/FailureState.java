package app.calibration2;

import navigation.args.NavigationAction2;

/**
 * Status carrying the navigation action for an error.
 */
public final class FailureState extends CalibrationStatus {
    public final NavigationAction2 error;

    public FailureState(NavigationAction2 error) {
        this.error = error;
    }
}
