package app.capture

import app.colorconfig.ColorTempCalculator
import app.colorconfig.ColorTemperatureResult
import app.colorconfig.WbMode
import exposurestate.StateHolder
import kotlinx.coroutines.flow.StateFlow

/*
 * The names ExposureCaptureCoroutine uses for the members of its exposure configuration factory,
 * CaptureOrchestrator's ColorTempCalculator.
 */

/**
 * [ColorTempCalculator.calculateColorTemperature]: the same five arguments (flashes, manual energies,
 * ISO, shutter, compensation in stops), and it always returns the ambient (non-TTL) NoTtlSettings.
 */
fun ColorTempCalculator.ambientConfiguration(
    flashes: List<Any?>,
    energies: WbMode,
    iso: WbMode,
    shutter: WbMode,
    compensation: Double,
): ColorTemperatureResult = calculateColorTemperature(flashes, energies, iso, shutter, compensation)

/** [ColorTempCalculator.getExposureCompensation]: the exposure compensation in stops. */
fun ColorTempCalculator.exposureCompensation(): Double = getExposureCompensation()

/**
 * [ColorTempCalculator.ambientFlow]: the camera's current ISO, shutter and aperture. The calculator
 * itself reads its value as a [StateHolder] (`.aperture.value`, as the coroutine does).
 */
@Suppress("UNCHECKED_CAST")
val ColorTempCalculator.cameraSettings: StateFlow<StateHolder> get() = ambientFlow as StateFlow<StateHolder>
