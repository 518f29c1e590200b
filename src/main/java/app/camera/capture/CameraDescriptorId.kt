package app.camera.capture

import app.camera.characteristics.CameraDescriptor

/**
 * The name CameraFrameCalibrator and CameraFlowHandler's calibration branch use for
 * [CameraDescriptor.id]; the descriptor's constructor takes it as `cameraId`.
 */
val CameraDescriptor.cameraId: String
    get() = id
