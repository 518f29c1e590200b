package app.camera.calibration

/** The name CameraFlowHandler's calibration branch uses for [camera.color2.ItemStateActive], a camera's two-illuminant colour calibration. */
typealias SensorCalibration = camera.color2.ItemStateActive
