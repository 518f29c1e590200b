package camera.color2

import app.devicegroups.TemperatureCoordinator2
import kotlinx.coroutines.flow.SharedFlow

/**
 * The name GroupSyncCoroutine uses for [TemperatureCoordinator2.temperatureState]: the flash
 * temperature setting's flow of flash settings (its only flow; CaptureControlsViewModel reads the
 * same field of the same `flashTemperatureSetting`).
 */
@Suppress("UNCHECKED_CAST")
val TemperatureCoordinator2.flow: SharedFlow<Any?> get() = temperatureState as SharedFlow<Any?>
