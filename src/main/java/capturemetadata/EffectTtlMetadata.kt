package capturemetadata

/**
 * The name ExposureCaptureCoroutine uses for [camera.capture3.Balanced]: the metadata of a pro-
 * mode capture solved in effect mode.
 */
typealias EffectTtlMetadata = camera.capture3.Balanced
