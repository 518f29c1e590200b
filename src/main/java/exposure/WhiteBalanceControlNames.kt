package exposure

import camera.color2.WhiteBalanceParams
import camera.color2.WhiteBalanceSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import settings.CombinedSetting

/*
 * The names ModeLauncher reads on WhiteBalanceControl. Its twin OperationFactory (same
 * owner, same switch on the white-balance mode) reads the real ones: in manual mode it combines
 * wbSetting's value with the kelvin and tint ranges (minKelvin and maxKelvin, that is
 * wbRange.temperatureState and wbRange.tintState), in auto mode it takes autoWb.resultFlow.
 */

/** The name ModeLauncher uses for [WhiteBalanceControl.wbSetting]: the user's white balance setting. */
val WhiteBalanceControl.customWb: CombinedSetting get() = wbSetting

/** The name ModeLauncher uses for [WhiteBalanceControl.wbRange]: the camera's kelvin and tint ranges. */
val WhiteBalanceControl.config: WhiteBalanceParams get() = wbRange

/** The name ModeLauncher uses for [WhiteBalanceParams.temperatureState]: the kelvin range. */
val WhiteBalanceParams.primary: MutableStateFlow<*> get() = temperatureState

/** The name ModeLauncher uses for [WhiteBalanceParams.tintState]: the tint range. */
val WhiteBalanceParams.secondary: MutableStateFlow<*> get() = tintState

/** The name ModeLauncher uses for [WhiteBalanceSession.resultFlow]: the camera's auto white balance. */
val WhiteBalanceSession.values: StateFlow<*> get() = resultFlow
