package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.SmartSettings]: the smart-mode
 * capture settings.
 */
typealias SimpleConfiguration = app.colorconfig.SmartSettings
