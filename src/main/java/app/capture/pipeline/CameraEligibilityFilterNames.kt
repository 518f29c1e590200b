package app.capture.pipeline

import camera.calibration.CameraEligibilityFilter

/**
 * The name ActionHandler's usable-cameras branch (kind 4) uses for
 * [CameraEligibilityFilter.isEligibleCamera]: whether the camera with this id qualifies for
 * capture (the filter's only per-camera test).
 */
fun CameraEligibilityFilter.isSupported(cameraId: String): Boolean = isEligibleCamera(cameraId)
