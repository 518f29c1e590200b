package app.camera.capture

import app.camera.characteristics.CameraDescriptor
import app.camera.getFilteredCameras
import camera.calibration.CameraEligibilityFilter

/**
 * The name CameraFrameCalibrator.collectCameraResults uses for
 * [CameraEligibilityFilter.filteredCameras], the eligible cameras, as MultiCameraCalibrator reads
 * them through [getFilteredCameras].
 */
val CameraEligibilityFilter.cameras: List<CameraDescriptor>
    get() = getFilteredCameras()
