package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.UserWbTemperatureSource]: the white-
 * balance source with a user white balance.
 */
typealias ManualWbSource = app.colorconfig.UserWbTemperatureSource
