/*
 * Constructing one registers its tracker on the session at once, and that tracker parses every
 * completed capture result with the AWB mapper.
 */
package app.camera.metering

import app.camera2.CameraOperations
import camera.CaptureStateTracker

/**
 * Auto white balance mode and state (AwbState) of the session's capture results, followed for
 * flash metering (the DI factories' AwbStateProvider).
 */
class FlashMeteringSettings(session: CameraOperations, awbStateParser: AwbStateMapper) {
    @JvmField val awbState: CaptureStateTracker = afStateFlow(session, awbStateParser)
}
