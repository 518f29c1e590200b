package capturemetadata

/**
 * The name ExposureCaptureCoroutine uses for [camera.capture3.CameraPriority]: the metadata of a
 * pro-mode capture solved at a fixed exposure.
 */
typealias FixedExposureTtlMetadata = camera.capture3.CameraPriority
