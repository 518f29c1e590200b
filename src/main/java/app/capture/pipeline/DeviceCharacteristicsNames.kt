package app.capture.pipeline

import app.camera2.DeviceCharacteristics
import app.camera2.FrameDurationSupport

/*
 * The names ActionHandler's usable-cameras branch (kind 4) uses for members of
 * [DeviceCharacteristics]. Its test `available || state !is ClosedState` (ClosedState being
 * NoDurationSupported) is the twin of app.calibration2.CalibrationViewModel.checkCompatibility's
 * `hasStableFrameRate || frameDurationSupport !is Unsupported` (Unsupported: NoDurationSupported).
 */

/** The name kind 4 uses for [DeviceCharacteristics.hasStableFrameRate]. */
val DeviceCharacteristics.available: Boolean
    get() = hasStableFrameRate

/** The name kind 4 uses for [DeviceCharacteristics.frameDurationSupport]. */
val DeviceCharacteristics.state: FrameDurationSupport
    get() = frameDurationSupport
