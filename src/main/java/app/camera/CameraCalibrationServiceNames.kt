package app.camera

import camera.calibration.CameraEligibilityFilter

/**
 * The name PreviewStreamCollector uses for [CameraCalibrationService.supportedCamerasProvider]:
 * the filter of supported cameras. app.cameras.SupportedCamerasHolder keeps the same filter, from
 * the same `supportedCamerasProvider`, in its field `supportedCameras`.
 */
internal val CameraCalibrationService.supportedCameras: CameraEligibilityFilter
    get() = supportedCamerasProvider

/**
 * The name PreviewStreamCollector uses for [CameraEligibilityFilter.calibrationFlow], the filter's
 * only state flow (the supported cameras from the calibration state).
 * app.capture.controls2.CameraIdSelector keeps it as `supportedCameras`.
 */
internal val CameraEligibilityFilter.stateFlow
    get() = calibrationFlow
