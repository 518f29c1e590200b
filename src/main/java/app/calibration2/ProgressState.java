package app.calibration2;

import com.renrirel.capture.R;

/**
 * Determinate progress step following the given flow.
 */
public final class ProgressState extends LoadingState {
    public ProgressState(zh.i_2 progress) {
        super(R.string.calibration_title_progress, progress, true);
    }
}
