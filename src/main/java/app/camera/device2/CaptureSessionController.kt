package app.camera.device2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renrirel.camera.devicemanagement.`CaptureSessionLifecycleManager$1`
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.camera2.CameraInfoProvider

@OptIn(ExperimentalCoroutinesApi::class)
internal class CaptureSessionController(
    private val cameraManager: CameraDeviceController,
    lifecycleOwner: LifecycleOwner,
    private val configFlow: Flow<*>,
    private val sessionConfigurationProvider: CameraInfoProvider,
) {
    private val sessionState = MutableStateFlow<CameraDeviceManager?>(null)
    /**
     * Emits Active with the capture session while the held device is capturing, else Inactive.
     */
    @JvmField val sessionStateView = sessionState.flatMapLatest { it?.state ?: flowOf(null) }.map { if (it is Capturing) Active(it.captureSession) else Inactive.INSTANCE }

    init {
        // Capacity 1 with DROP_OLDEST means emitting never suspends; a burst of signals collapses
        // into one pending release.
        val flow = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        lifecycleOwner.lifecycleScope.launch {
            try {
                // Each new signal restarts the pending delayed release.
                flow.collectLatest { if (it == Lifecycle.Event.ON_START) acquire() else delayAndRelease() }
            } finally {
                // Runs when the lifecycle scope is cancelled, so the held session is handed back
                // even if the delay never finishes.
                release()
            }
        }.let { job ->
            lifecycleOwner.lifecycle.addObserver(`CaptureSessionLifecycleManager$1`(flow, job))
        }
    }

    private suspend fun delayAndRelease() {
        // The release waits one default timeout (toLong(3) is in milliseconds), so a quickly
        // returning start can cancel it first.
        delay(Constants.DEFAULT_TIMEOUT.toLong(3))
        release()
    }

    /**
     * Opens a device for the first camera id when none is held; a later change of id has no
     * effect on a device already open, and repeated starts never open a second one.
     */
    private suspend fun acquire() {
        if (sessionState.value == null) {
            sessionState.value = cameraManager.openDevice(configFlow.first() as String, sessionConfigurationProvider)
        }
    }

    fun release() {
        // The held value goes back to the controller before the state is cleared; with no session
        // this does nothing.
        sessionState.value?.let(cameraManager::submitDevice)
        sessionState.value = null
    }
}
