package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [ForwardMatrix2Reader] (the SENSOR_FORWARD_MATRIX2 reader of a camera). */
val Illuminant2ForwardMatrix: ForwardMatrix2Reader
    get() = ForwardMatrix2Reader.INSTANCE
