package app.capture

import app.colorconfig.NoTtlSettings

/**
 * The name ExposureCaptureCoroutine uses for [NoTtlSettings.channels]: the flashes of an ambient
 * exposure. ColorTempCalculator.calculateColorTemperature puts its flash list there.
 */
val NoTtlSettings.flashes: List<*> get() = channels
