package cameravalue

/**
 * The name ExposureCaptureCoroutine uses for [app.exposure.Iso]: a manual ISO setting's value
 * (read through `value`).
 */
typealias IsoValue = app.exposure.Iso
