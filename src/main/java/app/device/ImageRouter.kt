/*
 * Keeps only the device and ignores the launching scope; all its work is one collection of the
 * device's state through a handler built with this device.
 */
package app.device

import app.camera.actions.CameraActionHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A device's own watcher, launched in its scope: follows the device's capability state, and once
 * the device is down to its name (dropped from the device list), CameraActionHandler's device
 * case cancels the device scope.
 */
class ImageRouter(
    private val device: BluetoothDevice2,
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java caller builds: the continuation is not used. */
    constructor(device: BluetoothDevice2, continuation: Continuation<*>?) : this(device)

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the state flow completes or this coroutine is cancelled, so cancelling
        // the scope that runs it also ends the watch.
        device.state.collect(CameraActionHandler(device, DEVICE_STATE))
    }

    private companion object {
        /** CameraActionHandler's case for a device's capability states (its default branch). */
        const val DEVICE_STATE = 19
    }
}
