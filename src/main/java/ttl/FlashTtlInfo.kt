package ttl

/** The name ExposureCaptureCoroutine uses for [flash.ttl.Quavatia]: one flash's TTL information. */
typealias FlashTtlInfo = flash.ttl.Quavatia
