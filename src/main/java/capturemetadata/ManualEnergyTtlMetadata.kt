package capturemetadata

/**
 * The name ExposureCaptureCoroutine uses for [camera.capture3.FlashPriority]: the metadata of a
 * pro-mode capture solved with manual energies.
 */
typealias ManualEnergyTtlMetadata = camera.capture3.FlashPriority
