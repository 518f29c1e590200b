package app.calibration2;

import androidx.navigation.NavDirections;

/**
 * Calibration event asking the screen to navigate with the given directions (e.g. to connect a flash).
 */
public final class FailureState extends CalibrationStatus {
    public final NavDirections directions;

    public FailureState(NavDirections directions) {
        this.directions = directions;
    }
}
