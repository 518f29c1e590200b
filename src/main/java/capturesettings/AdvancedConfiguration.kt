package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.ProManualSettings]: the pro-mode
 * capture settings.
 */
typealias AdvancedConfiguration = app.colorconfig.ProManualSettings
