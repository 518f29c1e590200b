package com.renrirel.camera.devicemanagement

/**
 * What the lifecycle asks of CaptureSessionLifecycleManager: [Acquire] when the owner starts (open
 * a session if none is held), [Release] when it stops (release the session after the release
 * delay). Only CaptureSessionLifecycleManager uses it; its twin,
 * app.camera.device2.CaptureSessionController, sends Lifecycle.Event.ON_START and Unit instead.
 */
internal enum class SessionLifecycleStateRequest {
    Acquire,
    Release,
}
