package app.camera.capture

import app.camera.characteristics.CameraDescriptor
import camera.calibration.CameraEligibilityFilter

/**
 * The name CameraFrameCalibrator.collectCameraResults uses for
 * [CameraEligibilityFilter.filteredCameras], the eligible cameras. The Java field is a raw list;
 * its constructor fills it only with [CameraDescriptor]s taken from CameraLists.listCameras.
 */
@Suppress("UNCHECKED_CAST")
val CameraEligibilityFilter.cameras: List<CameraDescriptor>
    get() = filteredCameras as List<CameraDescriptor>
