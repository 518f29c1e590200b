package com.renrirel.camera.devicemanagement

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renrirel.camera.capture.configuration.SessionConfigurationProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Manages the underlying capture session for the given [cameraId]. Acquire and release requests
 * follow the lifecycle of the given [lifecycleOwner], and the work is cancelled once it has been
 * destroyed.
 */
internal class CaptureSessionLifecycleManager(
    private val cameraManager: CameraManager,
    lifecycleOwner: LifecycleOwner,
    private val cameraId: Flow<String>,
    private val sessionConfigurationProvider: SessionConfigurationProvider
) {
    /**
     * Releases the active session after the configured release delay.
     */
    suspend fun releaseAfterDelay() {
        // Runs inside collectLatest, so a later Acquire cancels this delay and the session stays
        // open.
        delay(sessionReleaseDelay.toMillis())
        releaseSession()
    }

    fun releaseSession() {
        // Hands the current session back to the camera manager; does nothing when none is open.
        activeSession.value?.let(cameraManager::release)
        activeSession.value = null
    }

    /**
     * A null value means no session is open, and an Acquire request opens one.
     */
    private val activeSession = MutableStateFlow<CaptureSession?>(null)
    /**
     * Follows only the current session's state, switching when the session is replaced; null
     * states are dropped, so nothing is emitted while no session is open.
     */
    val sessionState: Flow<SessionState> = activeSession
        .flatMapLatest { session -> session?.state ?: flowOf(null) }
        .filterNotNull()

    init {
        // Holds one pending request and drops older ones, so tryEmit from the lifecycle callbacks
        // never fails and only the latest request matters.
        val requestChannel = MutableSharedFlow<SessionLifecycleStateRequest>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        val job = lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of a request when a newer one arrives, such as a
            // pending delayed release.
            requestChannel.collectLatest { request ->
                when (request) {
                    // Acquire is ignored while a session is already open, so repeated starts never
                    // open a second one.
                    SessionLifecycleStateRequest.Acquire -> if (activeSession.value == null) {
                        // Waits for the first camera id; a later change of id has no effect on a
                        // session already open.
                        val id = cameraId.first()
                        // This is the only place where activeSession should be updated (except for
                        // release)
                        activeSession.value = cameraManager.openSession(
                            id,
                            sessionConfigurationProvider.getConfiguration(id)
                        )
                    }
                    SessionLifecycleStateRequest.Release -> releaseAfterDelay()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    requestChannel.tryEmit(SessionLifecycleStateRequest.Acquire)
                }

                // We should release the session if the app is put in the background.
                override fun onStop(owner: LifecycleOwner) {
                    requestChannel.tryEmit(SessionLifecycleStateRequest.Release)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Stops request handling when the owner is destroyed; any open session is
                    // released here.
                    job.cancel()
                    releaseSession()
                }
            }
        )
    }
}
