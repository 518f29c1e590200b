/*
 * Success message step with a check icon and a single done button that runs the given action.
 */
package app.calibration2;

import com.renrirel.capture.R;
import kotlin.jvm.functions.Function0;

public final class DoneState extends CalibrationMessageState {
    public DoneState(Function0 doneAction) {
        super(R.string.calibration_title_done, R.drawable.ic_check_outlined, R.string.calibration_done, new ButtonModel(R.string.calibration_done_btn, doneAction));
    }
}
