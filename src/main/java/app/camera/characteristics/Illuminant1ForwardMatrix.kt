package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [ForwardMatrix1Function] (the SENSOR_FORWARD_MATRIX1 reader of a camera). */
val Illuminant1ForwardMatrix: ForwardMatrix1Function
    get() = ForwardMatrix1Function.INSTANCE
