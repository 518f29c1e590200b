package app.capture.pipeline

import app.exposure.CameraExposureState
import app.exposure.ShutterSpeed

/**
 * The name ActionHandler's shutter-range branch (kind 2) uses for
 * [CameraExposureState.shutterSpeedValues]: the camera's shutter speeds that the branch slices by
 * the upstream range. Its twin, c4.BoundFlow variant 1, reads shutterSpeedValues at the same step.
 */
val CameraExposureState.options: List<ShutterSpeed>
    get() = shutterSpeedValues
