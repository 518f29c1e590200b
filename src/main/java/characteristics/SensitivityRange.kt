@file:JvmName("SensitivityRange")

package characteristics

import android.hardware.camera2.CameraManager
import app.camera.characteristics.isoRange

/** The name SensorSampler uses for [app.camera.characteristics.isoRange]: the sensor's ISO (sensitivity) range, or null. */
fun CameraManager.sensitivityRange(cameraId: String): ClosedRange<Int>? = isoRange(cameraId)
