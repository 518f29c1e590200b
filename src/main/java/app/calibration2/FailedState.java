/*
 * Failure message steps built three ways: a general failure with a caller-chosen message plus
 * retry and contact buttons; a flash-incompatible step with one button to open the control app;
 * and a device-incompatible step.
 */
package app.calibration2;

import com.renrirel.capture.R;
import kotlin.jvm.functions.Function0;

public final class FailedState extends CalibrationMessageState {
    public FailedState(int i, Function0 retryAction, Function0 contactAction) {
        super(R.string.calibration_title_failed, R.drawable.ic_fail_outlined, i, new ButtonModel(R.string.calibration_retry, retryAction), new ButtonModel(R.string.contact_us, contactAction));
    }

    public FailedState(Function0 openControlAppAction) {
        super(R.string.calibration_title_flash_incompatible, R.drawable.ic_fw_update, R.string.calibration_failed_device_flash_incompatible, new ButtonModel(R.string.calibration_open_control_app, openControlAppAction));
    }

    public FailedState(boolean z, Function0 recheckAction, Function0 contactAction) {
        // When z is true, the permanent-incompatibility message is shown and both buttons are
        // null; when z is false, recheck and contact buttons are added.
        super(R.string.calibration_title_device_incompatible, R.drawable.ic_fail_outlined, z ? R.string.calibration_failed_device_permanently_incompatible : R.string.calibration_failed_device_incompatible, z ? null : new ButtonModel(R.string.calibration_recheck, recheckAction), z ? null : new ButtonModel(R.string.contact_us, contactAction));
    }
}
