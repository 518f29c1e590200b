package app.capture

import app.colorconfig.FlashTemperatureSource
import app.energy2.RestrictionBuilder
import config.ColorPair

/**
 * The name ExposureCaptureCoroutine uses for [FlashTemperatureSource.resolveUserWb]: the photo's
 * white balance once the flashes are planned, for the flashes' share of the light.
 */
@Suppress("USELESS_CAST")
suspend fun FlashTemperatureSource.resolve(flashGroups: List<RestrictionBuilder>, fraction: Float): ColorPair =
    // The cast is for the out-of-build Java copy of the interface, whose decompiled resolveUserWb
    // returns Object; the built Kotlin interface already returns ColorPair.
    resolveUserWb(flashGroups, fraction) as ColorPair
