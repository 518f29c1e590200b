/*
 * Builds a CameraDeviceManager from the four camera dependencies that the holder's flows hold at
 * call time, and closes managers handed back on the camera dispatcher within the given scope. A
 * manager obtained from openDevice is the one its caller passes to submitDevice when done.
 */
package app.camera.device2

import android.hardware.camera2.CameraManager
import android.os.Handler
import app.camera2.CameraInfoProvider
import camera.CameraSessionCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.launch

/**
 * Opens camera devices as CameraDeviceManagers and closes the ones handed back.
 */
class CameraDeviceController(
    private val dependencies: StateFlowHolder,
    private val cameraDispatcher: HandlerDispatcher,
    private val scope: CoroutineScope,
) {

    /**
     * Builds a manager for [cameraId] from the current camera manager, handler, dispatcher and
     * session factory, and sends it the open command.
     */
    fun openDevice(cameraId: String, sessionConfigurationProvider: CameraInfoProvider): CameraDeviceManager {
        val flows = dependencies.flows
        // Each open reads the holder's current values. A slot that holds another type makes its
        // cast throw before any manager exists.
        val device = CameraDeviceManager(
            flows.connectionState.get() as CameraManager,
            flows.errorState.get() as Handler,
            flows.captureState.get() as CoroutineDispatcher,
            flows.eventState.get() as CameraSessionCreator,
            cameraId,
            sessionConfigurationProvider,
        )
        // The open command is sent before the manager is returned, so the caller never sees an
        // unopened manager.
        device.open()
        return device
    }

    /**
     * Takes back a device from [openDevice]; it is closed on the camera dispatcher without the
     * caller waiting.
     */
    fun submitDevice(device: CameraDeviceManager) {
        // The call returns at once. If scope is already cancelled, the launched close never
        // starts.
        scope.launch(cameraDispatcher) { device.close() }
    }
}
