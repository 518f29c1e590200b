package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.SmartColorConfigurationProvider]:
 * the white-balance source of smart mode.
 */
typealias PresetWbSource = app.colorconfig.SmartColorConfigurationProvider
