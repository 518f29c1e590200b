package app.camera.capture

import app.camera2.DeviceCharacteristics
import app.camera2.FrameDurationSupport

/**
 * The data-class `copy` CameraFrameCalibrator calls on [DeviceCharacteristics]; it hands on to the
 * class's static [DeviceCharacteristics.copy]. Mask 2 keeps the source's hasStableFrameRate (that
 * copy has no argument for it), and the defaults keep the other two fields.
 */
fun DeviceCharacteristics.copy(
    frameRate: Int = this.frameRate,
    frameDurationSupport: FrameDurationSupport = this.frameDurationSupport,
): DeviceCharacteristics = DeviceCharacteristics.copy(this, frameRate, frameDurationSupport, 2)
