package app.capture

import app.colorconfig.ProManualSettings
import app.colorconfig.WbMode

/**
 * The name ExposureCaptureCoroutine uses for [ProManualSettings.channels]: the pro-mode flashes, as
 * ConfigureCoroutine and ColorConfigurationResolver read them.
 */
val ProManualSettings.flashes: List<*> get() = channels

/**
 * The name ExposureCaptureCoroutine uses for [ProManualSettings.powers]: the flash energies setting,
 * auto or manual. ConfigureCoroutine tests `powers` beside `iso` and `shutter` at the same step.
 */
val ProManualSettings.energies: WbMode get() = powers

/**
 * The name ExposureCaptureCoroutine uses for [ProManualSettings.temperatures]: the flashes' white
 * balance settings, one [WbMode] per flash. ColorConfigurationResolver passes `temperatures` to
 * MixedColorConfigurationProvider (a `List<WbMode>`) and UserWbTemperatureSource where the coroutine
 * passes `flashWb`.
 */
@Suppress("UNCHECKED_CAST")
val ProManualSettings.flashWb: List<WbMode> get() = temperatures as List<WbMode>

/**
 * The name ExposureCaptureCoroutine uses for [ProManualSettings.wbMode]: the photo's white balance
 * setting. ColorConfigurationResolver tests `wbMode is AutoWbMode` and passes it to
 * UserWbTemperatureSource where the coroutine does the same with `wb`.
 */
val ProManualSettings.wb: WbMode get() = wbMode
