package capturesettings

/**
 * The name ExposureCaptureCoroutine uses for [app.colorconfig.FlashTemperatureSource]: the source
 * of the flash temperatures and the photo's white balance.
 */
typealias WbSource = app.colorconfig.FlashTemperatureSource
