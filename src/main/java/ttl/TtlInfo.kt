package ttl

/**
 * The name ExposureCaptureCoroutine uses for [flash.ttl.Metadata]: the TTL information of a
 * capture.
 */
typealias TtlInfo = flash.ttl.Metadata
