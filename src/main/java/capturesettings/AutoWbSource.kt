package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.MixedColorConfigurationProvider]:
 * the white-balance source of pro mode with auto white balance.
 */
typealias AutoWbSource = app.colorconfig.MixedColorConfigurationProvider
