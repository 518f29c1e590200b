package ambient

/**
 * The name ExposureCaptureCoroutine uses for [exposure2.ExposureSearchMode]: the status of a flash
 * whose quavatia was too dark (TTL status code 2).
 */
typealias UnderexposedStatus = exposure2.ExposureSearchMode
