/*
 * Calibration step that shows progress, holding a title resource id, a flow of values to display
 * and an indeterminate flag.
 */
package app.calibration2;

import kotlinx.coroutines.flow.Flow;

public abstract class LoadingState extends CalibrationStep {
    public final int titleRes;
    public final Flow flow;
    public final boolean indeterminate;

    public LoadingState(int i, Flow flow, boolean z) {
        this.titleRes = i;
        this.flow = flow;
        this.indeterminate = z;
    }
}
