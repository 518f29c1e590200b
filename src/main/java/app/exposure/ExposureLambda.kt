package app.exposure

/**
 * The name ExposureSequence uses for [app.layout.CallbackAdapter], whose kinds 2 to 5 hand a
 * finished CaptureBatch back to CaptureSessionController.removeOperation.
 */
typealias ExposureLambda = app.layout.CallbackAdapter
