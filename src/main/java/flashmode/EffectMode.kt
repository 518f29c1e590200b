package flashmode

/**
 * The name ExposureCaptureCoroutine uses for [exposure.ttl.BalancedTtlSetting]: the TTL mode that
 * solves for an effect.
 */
typealias EffectMode = exposure.ttl.BalancedTtlSetting
