/*
 * Indeterminate loading step with the progress title over the given flow.
 */
package app.calibration2;

import com.renrirel.capture.R;
import kotlinx.coroutines.flow.Flow;

public final class ProgressState extends LoadingState {
    public ProgressState(Flow progress) {
        super(R.string.calibration_title_progress, progress, true);
    }
}
