package camera

/**
 * The name ExposureCaptureCoroutine uses for [exposurestate.StateHolder]: the ISO, shutter and
 * aperture it stores as the last capture's camera settings.
 */
typealias CameraSettings = exposurestate.StateHolder
