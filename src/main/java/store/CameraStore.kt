package store

/** The name CameraCoroutine's kind 0 uses for [app.calibration.CalibrationRepository], whose state holds each camera's characteristics. */
typealias CameraStore = app.calibration.CalibrationRepository
