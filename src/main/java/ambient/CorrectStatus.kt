package ambient

/**
 * The name ExposureCaptureCoroutine uses for [exposure2.AdjustQuavatiaMode]: the status of a flash
 * whose quavatia was sufficient (TTL status code 1).
 */
typealias CorrectStatus = exposure2.AdjustQuavatiaMode
