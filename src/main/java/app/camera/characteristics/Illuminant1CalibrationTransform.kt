package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [ColorCalibrationMatrix1Function] (the SENSOR_CALIBRATION_TRANSFORM1 reader of a camera). */
val Illuminant1CalibrationTransform: ColorCalibrationMatrix1Function
    get() = ColorCalibrationMatrix1Function.INSTANCE
