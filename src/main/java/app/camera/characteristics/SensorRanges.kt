package app.camera.characteristics

import android.hardware.camera2.CameraManager
import app.exposure.ShutterSpeeds
import timing.Duration

/** The name ExposureController uses for [CameraMetadataKeys.findIsoRange]: the sensor's ISO range, or null. */
fun CameraManager.isoRange(cameraId: String): ClosedRange<Int>? =
    CameraMetadataKeys.findIsoRange(this, cameraId)

/**
 * The name ExposureController uses for [ShutterSpeeds.findShutterRange]: the sensor's exposure time
 * range capped at the slowest listed shutter speed, or null.
 */
@Suppress("UNCHECKED_CAST")
fun CameraManager.shutterSpeedRange(cameraId: String): ClosedRange<Duration>? =
    ShutterSpeeds.findShutterRange(this, cameraId) as ClosedRange<Duration>?
