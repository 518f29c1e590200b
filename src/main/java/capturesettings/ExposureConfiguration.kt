package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.ColorTemperatureResult]: the
 * exposure configuration of a capture.
 */
typealias ExposureConfiguration = app.colorconfig.ColorTemperatureResult
