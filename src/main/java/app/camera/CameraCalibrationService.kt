package app.camera

import app.calibration.CalibrationDataProvider
import app.camera.device2.CameraDeviceController
import app.camera.device2.CameraDeviceManager
import app.camera.failure.CameraFailure
import app.camera.failure.DeviceIncompatible
import app.camera2.CameraOperations
import app.camera2.CaptureSessionController
import app.capture2.SchedulerFactory
import camera.CameraId
import camera.calibration.CameraEligibilityFilter
import camera.calibration.ShutterCalibrationSelector
import coroutines.runWithTimeout
import timing.Duration
import timing.sessionTimeout
import timing.timeoutOf

/**
 * Calibration service that opens a compatible back camera and measures it with an
 * [ExposureController].
 *
 * Typical wiring:
 *   - [cameraManager]: device controller that opens and closes devices.
 *   - [calibrationDataProvider]: supplies calibration data for a camera.
 *   - [sessionConfigurationProviderFactory]: builds per-device session config from the caller's settings.
 *   - [calibratorFactory]: supplies the dependencies of the per-camera calibrator.
 */
class CameraCalibrationService(
  val supportedCamerasProvider: CameraEligibilityFilter,
  val cameraManager: CameraDeviceController,
  val calibrationDataProvider: CalibrationDataProvider,
  val schedulerFactoryProvider: SchedulerFactory,
  val sessionConfigurationProviderFactory: CameraStreamFactoryProvider,
  val calibratorFactory: ImageSourceHolder,
) {
    suspend fun runCalibration(device: CameraDeviceManager): Duration {
        // The cast fails if the published operations are not a CaptureSessionController.
        val session = device.awaitSession() as CaptureSessionController
        val cam = session.cameraId

        // The scheduler is chosen by the session's configured key, then bound to this session.
        val scheduler = schedulerFactoryProvider.create(session.configuration.schedulerKey).create(session)

        val calSelector = ShutterCalibrationSelector(CameraId(cam), calibrationDataProvider)

        // Each controller dependency is read from the calibrator source at call time, so one run
        // uses the current values of those states.
        return ExposureController(
          cameraManager = calibratorFactory.source.connectionState.get(),
          flashStateHolder = calibratorFactory.source.errorState.get(),
          appDispatchers = calibratorFactory.source.captureState.get(),
          initialCalibrationInfo = calibratorFactory.source.eventState.get(),
          cameraId = cam,
          scheduler = scheduler,
          calibrationSelector = calSelector,
        ).captureExposure()
    }

    /** Opens, calibrates, and closes a single camera, returning the calibration result. */
    suspend fun calibrateCamera(settings: FrameRequest): Duration {
        // A camera search that times out or finds nothing both end in DeviceIncompatible.
        val cam =
          runWithTimeout(timeoutOf(3)) { supportedCamerasProvider.findBackCamera() }
                ?: throw DeviceIncompatible("No compatible back camera")

        // Opening happens outside the try, so a failed open is not followed by submitDevice.
        val device = cameraManager.openDevice(cam.id, sessionConfigurationProviderFactory.create(settings))
        return try {
            // The device is always handed back through submitDevice, whether calibration returns
            // or throws.
            runCalibration(device)
        } finally {
            cameraManager.submitDevice(device)
        }
    }

    /** Waits until a capture session is available on the device. */
    suspend fun CameraDeviceManager.awaitSession(): CameraOperations {
        // Either a timeout or a flow that ends without operations raises CameraFailure.
        return runWithTimeout(sessionTimeout()) { FrameStreamCoroutine(this@awaitSession).invoke() }
          ?: throw CameraFailure("Timeout waiting for camera session")
    }
}
