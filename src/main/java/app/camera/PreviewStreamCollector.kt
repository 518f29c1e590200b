package app.camera

import flow.FlashStateHolder
import app.flow.FlowUtils

internal class PreviewStreamCollector(
    private val source: CameraCalibrationService
) {
    /**
     * Suspends until the wrapped supported-cameras flow yields a value.
     */
    suspend fun collect() = FlowUtils.awaitValue(FlashStateHolder(source.supportedCameras.stateFlow, 14))
}
