package app.camera

import app.camera.device2.CameraDeviceManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull

/**
 * Waits for the first camera operations published in the device state.
 */
class FrameStreamCoroutine(val d: CameraDeviceManager) {
    /**
     * Null capture states and states without operations are skipped; returns null only if the flow
     * completes before any operations appear.
     */
    suspend operator fun invoke() = d.sharedStateFlow.mapNotNull { it.captureState }
      .mapNotNull { it.latestOperations }.firstOrNull()
}
