package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [ColorCorrectionMatrix1Function] (the SENSOR_COLOR_TRANSFORM1 reader of a camera). */
val Illuminant1ColorTransform: ColorCorrectionMatrix1Function
    get() = ColorCorrectionMatrix1Function.INSTANCE
