package cameras

/** The name CameraCoroutine's kind 0 uses for [app.capture.camera.CalibrationConsumer], the holder of the calibration data provider. */
typealias CameraRepositoryImpl = app.capture.camera.CalibrationConsumer
