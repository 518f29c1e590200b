package app.camera.characteristics

/** The name CameraFlowHandler's calibration branch uses for [ReferenceIlluminant2Reader] (the SENSOR_REFERENCE_ILLUMINANT2 reader of a camera). */
val Illuminant2Reference: ReferenceIlluminant2Reader
    get() = ReferenceIlluminant2Reader.INSTANCE
