/*
 * Singleton loading step for the compatibility check; its flow is a MutableStateFlow starting at
 * an empty string, and indeterminate is false.
 */
package app.calibration2;

import com.renrirel.capture.R;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CompatibilityCheckState extends LoadingState {
    public static final CompatibilityCheckState INSTANCE = new CompatibilityCheckState();

    public CompatibilityCheckState() {
        super(R.string.calibration_title_compatibility_check_progress, StateFlowKt.MutableStateFlow(""), false);
    }
}
