package capturemetadata

/**
 * The name ExposureCaptureCoroutine uses for [camera.capture3.NoFlash]: the metadata of a pro-mode
 * capture without flashes.
 */
typealias ManualAmbientMetadata = camera.capture3.NoFlash
