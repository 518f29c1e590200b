package com.renrirel.camera.devicemanagement

import app.camera.device2.Constants
import timing.Duration

/**
 * The name CaptureSessionLifecycleManager uses for [Constants.DEFAULT_TIMEOUT]: how long a
 * stopped owner's session is kept before it is released. Its twin,
 * app.camera.device2.CaptureSessionController.delayAndRelease, waits `Constants.DEFAULT_TIMEOUT`
 * at the same step.
 */
internal val sessionReleaseDelay: Duration
    get() = Constants.DEFAULT_TIMEOUT
