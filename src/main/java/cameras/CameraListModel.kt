package cameras

/**
 * The name ActionHandler's usable-cameras branch uses for
 * [camera.calibration.CameraEligibilityFilter], the cameras capture may use.
 */
typealias CameraListModel = camera.calibration.CameraEligibilityFilter
