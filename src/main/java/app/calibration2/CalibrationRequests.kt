package app.calibration2

/**
 * The data-class copy of a calibration request: the stages named change, the others are kept.
 */
fun CalibrationRequest.copy(
    shouldRunSchedulingCalibration: Boolean = this.shouldRunSchedulingCalibration,
    shouldRunCameraCalibration: Boolean = this.shouldRunCameraCalibration,
    shouldRunSyncCalibration: Boolean = this.shouldRunSyncCalibration
): CalibrationRequest =
    CalibrationRequest(shouldRunSchedulingCalibration, shouldRunCameraCalibration, shouldRunSyncCalibration)
