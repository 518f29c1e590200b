package app.camera.metering

import app.camera2.CameraOperations
import camera.CaptureStateTracker

/**
 * Registers a tracker on [session] that parses each completed capture result with [parser]; its
 * stateFlow follows the parsed value (the AF, AE or AWB state) until the session finishes.
 */
fun afStateFlow(session: CameraOperations, parser: Function1<Any?, Any?>): CaptureStateTracker =
    CaptureStateTracker(parser).also { session.addCallback(it) }
