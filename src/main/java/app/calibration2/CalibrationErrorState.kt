package app.calibration2

/*
 * The calibration view model's error screens, built on FailedState: the retry (or recheck) action
 * is the primary button, the close action the secondary one.
 */

/** A failed calibration with the given message; retry runs it again. */
fun CalibrationErrorState(messageRes: Int, onClose: () -> Unit, retry: () -> Unit): FailedState =
    FailedState(messageRes, retry, onClose)

/** An incompatible device; only a device that is not permanently incompatible offers recheck. */
fun CalibrationErrorState(permanent: Boolean, onClose: () -> Unit, recheck: () -> Unit): FailedState =
    FailedState(permanent, recheck, onClose)

/** An incompatible flash, whose only action opens the control app. */
fun CalibrationErrorState(openControlApp: () -> Unit): FailedState =
    FailedState(openControlApp)
