package app.capture.pipeline

import app.calibration.CalibrationData

/*
 * The names ActionHandler's usable-cameras branch (kind 4) uses for the per-camera maps of
 * [CalibrationData], each keyed by camera id.
 */

/**
 * The name kind 4 uses for [CalibrationData.deviceCharacteristics]: it reads a camera's entry as a
 * DeviceCharacteristics (camerastatus.CameraStatus), as app.capture.camera.OpenCameraTransform
 * reads `deviceCharacteristics[cameraId] as DeviceCharacteristics?`.
 */
val CalibrationData.statuses: Map<Any?, Any?>
    get() = deviceCharacteristics

/**
 * The name kind 4 uses for [CalibrationData.colors]: it reads a camera's entry `as?` an
 * ItemStateActive (camerasetup.CameraSetup), as camera.calibration.CameraSettingsLookup reads
 * `colors.get(cameraId)` as an ItemState.
 */
val CalibrationData.setups: Map<Any?, Any?>
    get() = colors
