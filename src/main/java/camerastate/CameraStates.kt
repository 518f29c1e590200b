package camerastate

/**
 * The name ActionHandler's usable-cameras branch uses for [app.calibration.CalibrationData], whose
 * per-camera device characteristics and colour configurations it checks.
 */
typealias CameraStates = app.calibration.CalibrationData
