package cameravalue

/**
 * The name ExposureCaptureCoroutine uses for [app.exposure.Aperture]: the aperture of the last
 * capture's camera settings.
 */
typealias ApertureValue = app.exposure.Aperture
