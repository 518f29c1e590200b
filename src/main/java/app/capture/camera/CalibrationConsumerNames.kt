package app.capture.camera

import app.calibration.CalibrationDataProvider

/**
 * The name CameraCoroutine's kind 0 uses for [CalibrationConsumer.calibrationDataProvider]: the
 * store of this device's calibration. Its twin, OpenCameraTransform, reads
 * `provider.deviceCharacteristicsProvider.calibrationDataProvider` at the same step.
 */
internal val CalibrationConsumer.store: CalibrationDataProvider
    get() = calibrationDataProvider
