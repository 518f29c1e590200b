package app.capture

import app.colorconfig.FlashTemperatureSource
import app.energy2.RestrictionBuilder
import config.ColorPair

/**
 * The name ExposureCaptureCoroutine uses for [FlashTemperatureSource.resolveUserWb]: the photo's
 * white balance once the flashes are planned, for the flashes' share of the light.
 */
suspend fun FlashTemperatureSource.resolve(flashGroups: List<RestrictionBuilder>, fraction: Float): ColorPair =
    resolveUserWb(flashGroups, fraction)
