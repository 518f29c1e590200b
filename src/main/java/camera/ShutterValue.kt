package camera

/**
 * The name ExposureCaptureCoroutine uses for [app.exposure.ShutterSpeed]: a manual shutter
 * setting's value (read through `duration`).
 */
typealias ShutterValue = app.exposure.ShutterSpeed
