package ambient

/**
 * The name ExposureCaptureCoroutine uses for [exposure2.CalculateFinalMode]: the status of a flash
 * whose quavatia clipped (TTL status code 3).
 */
typealias OverexposedStatus = exposure2.CalculateFinalMode
