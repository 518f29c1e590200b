package capturemetadata

/**
 * The name ExposureCaptureCoroutine uses for [camera.capture3.Manual]: the metadata of a pro-mode
 * ambient capture at a fixed exposure.
 */
typealias FixedExposureMetadata = camera.capture3.Manual
