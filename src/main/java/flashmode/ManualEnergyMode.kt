package flashmode

/**
 * The name ExposureCaptureCoroutine uses for [exposure.ttl.EnergySetting]: the TTL mode with
 * manual energies.
 */
typealias ManualEnergyMode = exposure.ttl.EnergySetting
