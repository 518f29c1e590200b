/*
 * Collects the device manager's shared state through three stacked transformations, handing each
 * result to a session collector for this camera.
 */
package app.camera.capture

import app.camera.device2.CameraDeviceManager
import app.camera2.DeviceCharacteristics
import kotlinx.coroutines.flow.collectLatest
import app.flow.transform.TransformedFlow
import kotlinx.coroutines.CoroutineScope

class CameraSessionStarter(
    private val owner: CameraDeviceManager,
    private val camera: DeviceCharacteristics,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val stateFlow = owner.sharedStateFlow
        // collectLatest cancels unfinished handling of a value when a newer one arrives.
        TransformedFlow(TransformedFlow(TransformedFlow(stateFlow, 9), 8), 10).collectLatest(
            SessionStateCollector(camera, null),
        )
    }
}
