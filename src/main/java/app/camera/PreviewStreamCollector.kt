/*
 * Returns the first value of a FlashStateHolder over the supported-cameras state flow.
 */
package app.camera

import flow.FlashStateHolder
import kotlinx.coroutines.flow.first

internal class PreviewStreamCollector(
    private val source: CameraCalibrationService
) {
    suspend fun collect() = FlashStateHolder(source.supportedCameras.stateFlow, 14).first()
}
