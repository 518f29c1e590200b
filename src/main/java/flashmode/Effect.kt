package flashmode

/**
 * The name ExposureCaptureCoroutine uses for [exposure.ttl.TtlEffect]: the smart-mode effect,
 * picked by ordinal.
 */
typealias Effect = exposure.ttl.TtlEffect
