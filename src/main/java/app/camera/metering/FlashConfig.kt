/*
 * Each instance registers a new tracker on the session at construction through afStateFlow, so
 * every instance adds another capture callback.
 */
package app.camera.metering

import app.camera2.CameraOperations
import camera.CaptureStateTracker

/**
 * Auto-exposure state of the session's capture results, followed for flash metering (the DI
 * factories' AeStateProvider).
 */
class FlashConfig(session: CameraOperations, aeStateParser: AeStateMapper) {
    @JvmField val aeState: CaptureStateTracker = afStateFlow(session, aeStateParser)
}
