package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [CalibrationMatrix2Reader] (the SENSOR_CALIBRATION_TRANSFORM2 reader of a camera). */
val Illuminant2CalibrationTransform: CalibrationMatrix2Reader
    get() = CalibrationMatrix2Reader.INSTANCE
