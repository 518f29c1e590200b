package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.NoTtlSettings]: an exposure
 * configuration without TTL.
 */
typealias AmbientExposureConfig = app.colorconfig.NoTtlSettings
