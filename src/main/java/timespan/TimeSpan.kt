package timespan

/** The name ExposureCaptureCoroutine uses for [timing.Duration]: a shutter duration. */
typealias TimeSpan = timing.Duration
