package capturemetadata

/**
 * The name ExposureCaptureCoroutine uses for [camera.capture3.Quavatia]: one flash's entry in
 * [camera.capture3.TtlMetadata]'s preflashes (id, exposure, dark and pixel centres, the status
 * code 1/2/3 and the flash energies).
 */
typealias FlashTtlMetadata = camera.capture3.Quavatia
