package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [ColorCorrectionMatrix2Reader] (the SENSOR_COLOR_TRANSFORM2 reader of a camera). */
val Illuminant2ColorTransform: ColorCorrectionMatrix2Reader
    get() = ColorCorrectionMatrix2Reader.INSTANCE
