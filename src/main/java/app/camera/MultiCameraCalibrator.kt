/*
 * Calibrates each camera from the eligibility filter, one after another. For each camera,
 * calibrateAll opens a device with a session configuration built from the caller's settings.
 * calibrateSession then waits for the capture session, builds a scheduler from the session's key
 * and runs a CameraRangeProvider range query. The device is submitted back to the controller even
 * when that work throws, and the results are collected in a map keyed by camera id.
 */
package app.camera

import android.hardware.camera2.CameraManager
import app.camera.device2.CameraDeviceController
import app.camera.device2.CameraDeviceManager
import app.camera.failure.CameraFailure
import app.camera2.CameraOperations
import app.camera2.CaptureSessionController
import app.capture2.SchedulerFactory
import app.logging.FeatureLogger
import app.logging.LogLevel
import camera.calibration.CameraEligibilityFilter
import com.renrirel.capture.calibration.FeatureCalibration.instance as FeatureCalibration
import coroutines.runWithTimeout

/**
 * Opens every supported camera in turn and collects the result of its range query,
 * keyed by camera id.
 */
class MultiCameraCalibrator(
  val supportedCamerasProvider: CameraEligibilityFilter,
  val androidCameraManager: CameraManager,
  val cameraManager: CameraDeviceController,
  val schedulerFactoryProvider: SchedulerFactory,
  val sessionConfigurationProviderFactory: CameraStreamFactoryProvider,
) {
    suspend fun calibrateSession(device: CameraDeviceManager): List<Any?> {
        val session = device.awaitSession() as CaptureSessionController
        val cam = session.cameraId
        // The scheduler built for this session is passed to CameraRangeProvider as its
        // dispatchers.
        val ops = schedulerFactoryProvider.create(session.configuration.schedulerKey).create(session)
        val capRanges = CameraRangeProvider(
          cameraId = cam,
          appDispatchers = ops,
          cameraManager = androidCameraManager,
        )

        return capRanges.queryRanges()
    }

    suspend fun calibrateAll(settings: FrameRequest): Map<String, List<Any?>> {
        return buildMap {
            for (cam in supportedCamerasProvider.getFilteredCameras()) {
                FeatureLogger.log(FeatureCalibration, LogLevel.Debug, "Calibrating camera ${cam.id}")
                val device = cameraManager.openDevice(cam.id, sessionConfigurationProviderFactory.create(settings))
                try {
                    // If one camera fails, its device is still submitted, but the exception leaves
                    // buildMap, so results already gathered for earlier cameras are not returned.
                    put(cam.id, calibrateSession(device))
                } finally {
                    cameraManager.submitDevice(device)
                }
            }
        }
    }

    /** Waits until a capture session is available on the device. */
    suspend fun CameraDeviceManager.awaitSession(): CameraOperations {
        // Throws CameraFailure when no operations appear before DEFAULT_TIMEOUT or when the flow
        // ends without producing any.
        return runWithTimeout(DEFAULT_TIMEOUT.duration()) { SensorStreamCoroutine(this@awaitSession).invoke() }
          ?: throw CameraFailure("Timeout waiting for camera session")
    }

}
