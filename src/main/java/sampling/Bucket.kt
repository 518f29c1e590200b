package sampling

/** The name CalibrationRunCoroutine uses for [rb.Bucket], the shutter speed that ExposureController.searchExposure takes. */
typealias Bucket = rb.Bucket
