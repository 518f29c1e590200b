package camerainfo

import android.hardware.camera2.CameraManager
import app.camera.characteristics.CameraMetadataKeys

/**
 * The name ActionHandler's raw-support branch uses for [CameraMetadataKeys.h]: one
 * [app.camera.characteristics.LensKey] per format group the camera can output.
 */
fun outputFormats(cameraManager: CameraManager, cameraId: String): List<*> =
    CameraMetadataKeys.h(cameraManager, cameraId)
