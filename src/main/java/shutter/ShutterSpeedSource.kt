package shutter

/** The name ActionHandler's shutter-range branch uses for [app.exposure.CameraExposureState]. */
typealias ShutterSpeedSource = app.exposure.CameraExposureState
