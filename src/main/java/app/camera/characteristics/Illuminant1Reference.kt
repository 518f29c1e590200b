package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [ColorReferenceIlluminant1Function] (the SENSOR_REFERENCE_ILLUMINANT1 reader of a camera). */
val Illuminant1Reference: ColorReferenceIlluminant1Function
    get() = ColorReferenceIlluminant1Function.INSTANCE
