package capturemetadata

/**
 * The name ExposureCaptureCoroutine uses for [camera.capture3.WithFlash]: the metadata of a smart-
 * mode TTL capture.
 */
typealias SimpleTtlMetadata = camera.capture3.WithFlash
