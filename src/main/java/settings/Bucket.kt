package settings

/** The name ExposureController uses for [rb.Bucket], the shutter speed bucket. */
typealias Bucket = rb.Bucket
