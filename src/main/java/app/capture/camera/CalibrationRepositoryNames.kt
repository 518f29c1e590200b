package app.capture.camera

import app.calibration.CalibrationData
import app.calibration.CalibrationRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The name CameraCoroutine's kind 0 uses for [CalibrationRepository.combinedState]: the
 * calibration state whose device characteristics are looked up per camera id. Its twin,
 * OpenCameraTransform, reads `(... as CalibrationRepository).combinedState` at the same step.
 */
internal val CalibrationRepository.cameraStates: StateFlow<CalibrationData>
    get() = combinedState
