package exposurevalue

/**
 * The name ExposureCaptureCoroutine uses for [quavatia.Exposure]: an exposure (ISO, shutter,
 * aperture).
 */
typealias Exposure = quavatia.Exposure
