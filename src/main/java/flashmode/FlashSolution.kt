package flashmode

/**
 * The name ExposureCaptureCoroutine uses for [exposure.ttl.TtlCalculationOutput]: a TTL solution
 * (exposure and energies).
 */
typealias FlashSolution = exposure.ttl.TtlCalculationOutput
