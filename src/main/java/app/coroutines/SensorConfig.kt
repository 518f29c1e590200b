/*
 * Reads cameraInfo once at construction; a session that is not a CaptureSessionController throws
 * ClassCastException there.
 */
package app.coroutines

import app.camera2.CameraInformation
import app.camera2.CameraOperations
import app.camera2.CaptureSessionController

/**
 * The id and characteristics of the camera sensor that the session runs on (the DI factories'
 * CameraListProvider).
 */
class SensorConfig(session: CameraOperations) {
    @JvmField val cameraInfo: CameraInformation = (session as CaptureSessionController).cameraInfo
}
