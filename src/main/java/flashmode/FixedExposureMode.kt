package flashmode

/**
 * The name ExposureCaptureCoroutine uses for [exposure.ttl.ExposureSetting]: the TTL mode with a
 * fixed exposure.
 */
typealias FixedExposureMode = exposure.ttl.ExposureSetting
